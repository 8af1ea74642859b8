/*
 * Bridges a stream of Booleans to the presenter. Each value given to the generic invoke is unboxed
 * and forwarded to allFieldsFilled on the presenter passed at construction, and Unit is returned
 * as Kotlin function types require.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpBasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FieldsFilledHandler extends FunctionReferenceImpl implements Function1 {
    FieldsFilledHandler(SignUpBasePresenter signUpBasePresenter) {
        super(1, signUpBasePresenter, SignUpBasePresenter.class, "allFieldsFilled", "allFieldsFilled(Z)V", 0);
    }

    public final void invoke(boolean allFilled) {
        ((SignUpBasePresenter) this.receiver).allFieldsFilled(allFilled);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Boolean argument fails here with ClassCastException, and a null one with
        // NullPointerException on unboxing.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }
}
