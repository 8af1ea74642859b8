package com.norrarex.norrarex.student;

import com.norrarex.lib.io.model.yoyo.Membership;

import h.b.b;
import h.b.l_2;
import h.b.h0.a;

import java.util.List;

/**
 * Student verification and membership access.
 */
public interface StudentVerificationService {

    b sendVerificationEmail(String email);


    a<List<Membership>> observeMemberships();

    b confirmStudentVerification(String token);


    /**
     * Implementations name this flag reset; it is passed straight through.
     */
    l_2<List<Membership>> getMemberships(boolean refresh);

}
