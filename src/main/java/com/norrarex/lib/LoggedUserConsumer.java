/*
 * Success callback for device-token registration that receives the returned User and discards it.
 */
package com.norrarex.lib;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class LoggedUserConsumer implements Consumer<User> {
   public static final LoggedUserConsumer INSTANCE = new LoggedUserConsumer();

   @Override
   public final void accept(User user) {
   }
}
