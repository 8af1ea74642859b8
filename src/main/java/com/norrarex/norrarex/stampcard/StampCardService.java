/*
 * Service interface with no methods; StampCardBindingModule binds it to StampCardServiceImpl.
 */
package com.norrarex.norrarex.stampcard;

public interface StampCardService {

}
