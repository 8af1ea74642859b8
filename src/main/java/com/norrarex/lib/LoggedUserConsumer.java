package com.norrarex.lib;

import com.norrarex.lib.io.model.yoyo.User;

import h.b.b0.f_2;

/**
 * Ignores the user returned by token registration. Nothing is stored.
 */
final class LoggedUserConsumer implements f_2<User> {
   public static final LoggedUserConsumer INSTANCE = new LoggedUserConsumer();

   @Override
   public final void accept(User user) {
   }
}
