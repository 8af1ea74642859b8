// Stand-in for the pay-by-bank merchant library's server response (library not served by any registry).
package com.jalveza.library.merchant.network.response;

public class ZappResponse {
}
