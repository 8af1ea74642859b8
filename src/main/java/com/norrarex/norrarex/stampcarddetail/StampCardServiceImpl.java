/*
 * Empty service implementation the injector creates through its no-argument constructor.
 */
package com.norrarex.norrarex.stampcarddetail;

import javax.inject.Inject;

public final class StampCardServiceImpl implements StampCardService {

    @Inject
    public StampCardServiceImpl() {
    }
}
