/*
 * Exposes the Clearable binder that an adapter pushes data through.
 */
package com.norrarex.norrarex.viewholders;

public interface BinderProvider<T extends Clearable> {
    T getBinder();
}
