/*
 * Retrofit describes the ordering endpoints here: signed URIs, order-ahead data, orders, baskets,
 * payments and menus. Each method yields an RxJava Observable of the shared Response wrapper
 * around a typed data payload. Every call takes a Yoyo-Token header and fills the {version} path
 * segment. Because each path starts with '/', Retrofit resolves it from the base URL's host root
 * and drops any path the base URL carries.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.body.BodyBasket;
import com.norrarex.lib.io.model.yoyo.body.BodyBasketPayment;
import com.norrarex.lib.io.model.yoyo.body.BodyShopOnline;
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment;
import com.norrarex.lib.io.model.yoyo.data.DataMenus;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrderAhead;
import com.norrarex.lib.io.model.yoyo.data.DataOrderingMenu;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.model.yoyo.data.DataSignedUri;
import com.norrarex.lib.io.model.yoyo.data.DataValidatedBasket;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderingApi {

    /**
     * The fixed JSON Content-Type goes out with the body, which the Retrofit instance's converter
     * serializes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/api/{version}/generate-signed-uri/")
    Observable<Response<DataSignedUri>> postSignedUri(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Body BodyShopOnline generateSignedUrlBody);

    /**
     * The Java parameter shopperId fills {retailer_pk}. Retrofit leaves out the card_id query
     * entirely when cardId is null.
     */
    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/orderahead")
    Observable<Response<DataOrderAhead>> getOrderAhead(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("retailer_pk") int shopperId,
            @Query("card_id") String cardId);

    /**
     * Retrofit writes the boolean as the text "true" or "false", so activeOnly=false still sends
     * active_only=false.
     */
    @GET("/api/{version}/ordering/users/{userId}/orders")
    Observable<Response<DataOrdersList>> listOrders(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("active_only") boolean activeOnly);

    @GET("/api/{version}/ordering/users/{userId}/orders/{order_id}")
    Observable<Response<DataOrder>> getOrder(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("order_id") String orderID);

    /**
     * A POST to the baskets collection creates a basket, while updateBasket sends a PUT to a
     * single {basket_id}. Both return the server-validated basket.
     */
    @POST("/api/{version}/ordering/users/{userId}/baskets")
    Observable<Response<DataValidatedBasket>> createBasket(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyBasket basketBody);

    @PUT("/api/{version}/ordering/users/{userId}/baskets/{basket_id}")
    Observable<Response<DataValidatedBasket>> updateBasket(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("basket_id") String basketID,
            @Body BodyBasket basketBody);

    /**
     * This uses the same path as listOrders, but as a POST with a payment body, so the HTTP method
     * alone decides whether orders are listed or created.
     */
    @POST("/api/{version}/ordering/users/{userId}/orders")
    Observable<Response<DataBasketPayment>> createBasketPayment(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyBasketPayment basketPaymentBody);

    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/menus")
    Observable<Response<DataMenus>> getRetailerMenus(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("retailer_pk") long retailerId);

    /**
     * This GET sends no body, yet it always carries Content-Type JSON and Content-Length 0.
     * deliveryMethod is sent as the menu_type query, and the trailing slash is part of the path.
     */
    @GET("/api/{version}/retailers/{retailer_pk}/outlet/{outlet_pk}/menus/")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataOrderingMenu>> getOutletMenu(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("retailer_pk") long retailerId,
            @Path("outlet_pk") long outletId,
            @Query("menu_type") String deliveryMethod);
}
