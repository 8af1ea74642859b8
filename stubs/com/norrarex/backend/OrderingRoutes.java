// Stands in for the app's backend: menus, baskets and orders, seasons and challenges, transactions (OrderingApi, SeasonsApi, TransactionsApi).
package com.norrarex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrarex.backend.BackendStandIn.ApiError;
import com.norrarex.backend.BackendStandIn.Ctx;
import com.norrarex.backend.BackendStandIn.Kind;
import com.norrarex.backend.BackendStandIn.Router;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.norrarex.backend.Store.map;

@SuppressWarnings("unchecked")
final class OrderingRoutes {

    private OrderingRoutes() {
    }

    static void register(Router r, Store st) {
        String u = "/api/{version}/users/{userId}";

        r.add("POST", "/api/{version}/generate-signed-uri", true, Kind.DATA, c -> {
            String redirect = c.s("redirectUri");
            if (redirect == null) {
                throw Ctx.bad("redirectUri is required");
            }
            String token = st.sessions.get(c.headers.get("yoyo-token")).get("token").toString();
            return map("signedUri", redirect + (redirect.contains("?") ? "&" : "?") + "user=" + c.userId
                    + "&sig=" + UserRoutes.sha256(redirect + c.userId + token).substring(0, 16));
        });
        r.add("GET", u + "/retailers/{retailer_pk}/orderahead", true, Kind.DATA, c -> {
            Map<String, Object> ret = st.retailer(Integer.parseInt(c.p("retailer_pk")));
            if (ret.get("orderingKey") == null) {
                throw new ApiError(400, 2002, "Store does not support ordering");
            }
            String base = "http://127.0.0.1/order/" + ret.get("retailerId") + "?user=" + c.userId + (c.q("card_id") != null ? "&card=" + c.q("card_id") : "");
            return map("url", base, "ecommerceUrl", base + "&shop=online");
        });
        r.add("GET", u + "/retailers/{retailer_pk}/menus", true, Kind.DATA, c -> {
            int id = Integer.parseInt(c.p("retailer_pk"));
            st.retailer(id);
            List<Map<String, Object>> menus = new ArrayList<>();
            if (st.menuItems.containsKey(id)) {
                menus.add(map("id", id * 10, "title", st.retailer(id).get("name") + " menu", "subtitle", st.menuItems.get(id).size() + " items",
                        "url", "http://127.0.0.1/menus/" + id, "image", null, "retailerId", (long) id, "priorityVisibility", false));
            }
            return map("menus", menus, "retailerIds", List.of((long) id));
        });
        r.add("GET", "/api/{version}/retailers/{retailer_pk}/outlet/{outlet_pk}/menus", true, Kind.DATA, c -> {
            int id = Integer.parseInt(c.p("retailer_pk"));
            Map<String, Object> outlet = st.outlet(Long.parseLong(c.p("outlet_pk")));
            if (((Number) outlet.get("retailerId")).intValue() != id) {
                throw Ctx.notFound("Outlet " + c.p("outlet_pk") + " of retailer " + id);
            }
            String type = c.q("menu_type") == null ? "ORDER_AHEAD" : c.q("menu_type");
            List<Map<String, Object>> menus = new ArrayList<>();
            if (st.menuItems.containsKey(id) && Boolean.TRUE.equals(outlet.get("isAcceptingOrderAhead"))) {
                menus.add(map("id", id * 10, "title", st.retailer(id).get("name") + " menu", "default", true, "currency", "GBP",
                        "menuType", type, "outletId", outlet.get("id"), "orderingNotesEnabled", true,
                        "allergensUrl", "http://127.0.0.1/allergens/" + id,
                        "categories", List.of(map("id", id * 10 + 1, "name", "All", "displayOrder", 1)), "items", st.menuItems.get(id)));
            }
            return map("menus", menus);
        });
        r.add("POST", "/api/{version}/ordering/users/{userId}/baskets", true, Kind.DATA, c -> {
            Map<String, Object> b = validate(st, c.userId, UUID.randomUUID().toString(), c.body);
            st.baskets.put((String) b.get("basketId"), b);
            return map("validatedBasket", b);
        });
        r.add("PUT", "/api/{version}/ordering/users/{userId}/baskets/{basket_id}", true, Kind.DATA, c -> {
            Map<String, Object> old = st.baskets.get(c.p("basket_id"));
            if (old == null || ((Number) old.get("userId")).longValue() != c.userId) {
                throw Ctx.notFound("Basket");
            }
            Map<String, Object> b = validate(st, c.userId, c.p("basket_id"), c.body);
            st.baskets.put(c.p("basket_id"), b);
            return map("validatedBasket", b);
        });
        r.add("POST", "/api/{version}/ordering/users/{userId}/orders", true, Kind.DATA, c -> {
            JsonObject basket = c.body.has("basket") ? c.body.getAsJsonObject("basket") : new JsonObject();
            String cardId = c.body.has("payment") ? UserRoutes.str(c.body.getAsJsonObject("payment"), "cardId") : null;
            if (cardId == null || st.cards.get(c.userId).stream().noneMatch(k -> k.get("id").equals(cardId))) {
                throw new ApiError(400, 1015, "No payment card for this order");
            }
            String basketId = UserRoutes.str(basket, "basketId");
            Map<String, Object> b = validate(st, c.userId, basketId != null ? basketId : UUID.randomUUID().toString(), basket);
            st.baskets.remove(basketId);
            Map<String, Object> outlet = st.outlet(((Number) b.get("outletId")).longValue());
            int retailerId = ((Number) outlet.get("retailerId")).intValue();
            Map<String, Object> ret = st.retailer(retailerId);
            String uuid = UUID.randomUUID().toString();
            double total = (Double) ((Map<String, Object>) b.get("totalToPay")).get("gross");
            Map<String, Object> order = map("uuid", uuid, "status", "PENDING", "outletId", ((Number) outlet.get("id")).intValue(),
                    "placedAt", Store.iso(Instant.now()), "collectedAt", null, "orderReference", "ORD-" + st.nextId(),
                    "menuType", b.get("menuType"), "service", b.get("service"), "basket", b,
                    "notes", c.s("notes"), "cardId", cardId, "total", total,
                    "outlet", map("id", outlet.get("id"), "name", outlet.get("name"), "address", outlet.get("address"),
                            "phone", outlet.get("phone"), "location", outlet.get("location"), "orderingTypes", outlet.get("orderingTypes"),
                            "collectionNotes", outlet.get("collectionNotes"), "isContactOrderingAllowed", true,
                            "retailer", map("id", retailerId, "logo", null, "name", ret.get("name"), "secondaryLogoImage", null,
                                    "primaryColor", ret.get("primaryColor"))));
            st.orders.get(c.userId).add(0, order);
            // A paid order earns a stamp per item on the retailer's card and one point per whole pound.
            int items = 0;
            for (Map<String, Object> i : (List<Map<String, Object>>) b.get("basketItems")) {
                items += ((Number) i.get("quantity")).intValue();
            }
            for (Map<String, Object> sc : LoyaltyRoutes.forRetailer(st.stampCards.get(c.userId), String.valueOf(retailerId))) {
                sc.put("count", Math.min(((Number) sc.get("count")).intValue() + items, ((Number) sc.get("max")).intValue()));
            }
            for (Map<String, Object> p : LoyaltyRoutes.forRetailer(st.points.get(c.userId), String.valueOf(retailerId))) {
                p.put("currentPoints", ((Number) p.get("currentPoints")).intValue() + (int) total);
            }
            st.transactions.get(c.userId).add(0, st.transaction(c.userId, (String) order.get("orderReference"), retailerId,
                    ((Number) outlet.get("id")).longValue(), total, items));
            return map("uuid", uuid, "status", "PENDING", "orderReference", order.get("orderReference"), "order", order);
        });
        r.add("GET", "/api/{version}/ordering/users/{userId}/orders", true, Kind.DATA, c -> {
            boolean activeOnly = "true".equalsIgnoreCase(c.q("active_only"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : st.orders.get(c.userId)) {
                if (!activeOnly || o.get("collectedAt") == null) {
                    out.add(o);
                }
            }
            return map("orders", out);
        });
        r.add("GET", "/api/{version}/ordering/users/{userId}/orders/{order_id}", true, Kind.DATA, c -> {
            for (Map<String, Object> o : st.orders.get(c.userId)) {
                if (o.get("uuid").equals(c.p("order_id"))) {
                    return o;
                }
            }
            throw Ctx.notFound("Order");
        });

        // ---- seasons ----
        r.add("GET", u + "/retailers/{retailer_pk}/seasons", true, Kind.DATA, c -> {
            for (Map<String, Object> s : st.seasons.get(c.userId).values()) {
                if (String.valueOf(s.get("retailerId")).equals(c.p("retailer_pk"))) {
                    return map("season", s);
                }
            }
            throw Ctx.notFound("Season");
        });
        r.add("GET", u + "/retailers/{retailer_pk}/seasons/{id}", true, Kind.DATA, c -> map("season", season(st, c)));
        r.add("POST", u + "/retailers/{retailer_pk}/seasons/{id}/claim/{reward_pk}", true, Kind.DATA, c -> {
            Map<String, Object> s = season(st, c);
            for (Map<String, Object> reward : (List<Map<String, Object>>) s.get("rewards")) {
                if (reward.get("id").equals(c.p("reward_pk"))) {
                    if (Boolean.TRUE.equals(reward.get("isClaimed"))) {
                        throw Ctx.bad("Reward already claimed");
                    }
                    if (((Number) s.get("totalPoints")).intValue() < ((Number) reward.get("points")).intValue()) {
                        throw Ctx.bad("Not enough season points");
                    }
                    Instant now = Instant.now();
                    // The reward comes as a voucher in the user's wallet; the claim answers with its id.
                    Map<String, Object> v = st.voucher(c.userId, ((Number) s.get("retailerId")).intValue(), (String) reward.get("name"), "qr", 1, 30);
                    st.vouchers.get(c.userId).add(v);
                    Map<String, Object> claimed = map("id", ((Number) v.get("id")).intValue(), "name", reward.get("name"), "userId", (int) c.userId,
                            "barcode", "SR" + st.nextId(), "templatedId", 1, "createdAt", Store.iso(now), "updateAt", Store.iso(now),
                            "redeemedAt", null, "startsAt", Store.iso(now), "expiresAt", s.get("expiresAt"), "maximumRedemptions", 1,
                            "discount", null, "fixedPrice", 0.0, "fixedAmount", null, "includeExclude", "include", "productCodeGroups", List.of());
                    reward.put("isClaimed", true);
                    reward.put("data", claimed);
                    return map("reward", claimed);
                }
            }
            throw Ctx.notFound("Season reward");
        });

        r.add("GET", u + "/transactions/{reference}", true, Kind.DATA, c -> {
            for (Map<String, Object> t : st.transactions.get(c.userId)) {
                if (t.get("reference").equals(c.p("reference"))) {
                    int retailerId = Integer.parseInt((String) t.get("retailerId"));
                    Map<String, Object> ret = st.retailer(retailerId);
                    return map("transaction", t, "amountDetails", t.get("amountDetails"),
                            "outlet", map("name", t.get("outletName"), "address", t.get("address"), "postCode", t.get("postCode"),
                                    "contactEmail", t.get("contactEmail"), "contactName", t.get("contactName"),
                                    "vatRegistrationNumber", t.get("vatRegistrationNumber"), "timezone", t.get("timezone"),
                                    "isOrderingTaxInclusive", true, "location", map("latitude", t.get("latitude"),
                                            "longitude", t.get("longitude"), "phone", t.get("phone"), "outletId", t.get("outletId"))),
                            "retailer", map("id", retailerId, "logo", null, "name", ret.get("name"), "secondaryLogoImage", null,
                                    "primaryColor", ret.get("primaryColor")));
                }
            }
            throw Ctx.notFound("Transaction");
        });
    }

    private static Map<String, Object> season(Store st, Ctx c) {
        Map<String, Object> s = st.seasons.get(c.userId).get(c.p("id"));
        if (s == null || !String.valueOf(s.get("retailerId")).equals(c.p("retailer_pk"))) {
            throw Ctx.notFound("Season");
        }
        return s;
    }

    /**
     * Prices a basket from the outlet's menu, each line at its item's price plus its chosen options'.
     * Unknown or sold-out items, or options the item has not, answer 400 with code 2000 and the items
     * in extra.invalidElements; an outlet that takes no orders answers 2001 (or 2002 when
     * the retailer has no ordering at all).
     */
    private static Map<String, Object> validate(Store st, long userId, String basketId, JsonObject body) {
        if (!body.has("outletId")) {
            throw Ctx.bad("outletId is required");
        }
        Map<String, Object> outlet = st.outlet(body.get("outletId").getAsLong());
        int retailerId = ((Number) outlet.get("retailerId")).intValue();
        if (!st.menuItems.containsKey(retailerId)) {
            throw new ApiError(400, 2002, "Store does not support ordering");
        }
        if (!Boolean.TRUE.equals(outlet.get("isAcceptingOrderAhead"))) {
            throw new ApiError(400, 2001, "Store is not accepting orders now");
        }
        List<Map<String, Object>> items = new ArrayList<>(), invalid = new ArrayList<>();
        double total = 0;
        String service = body.has("service") ? body.get("service").getAsString() : "PICK_UP";
        if (body.has("basketItems")) {
            for (JsonElement e : body.getAsJsonArray("basketItems")) {
                JsonObject i = e.getAsJsonObject();
                int menuItemId = i.get("menuItemId").getAsInt(), qty = i.has("quantity") ? i.get("quantity").getAsInt() : 1;
                Map<String, Object> menuItem = null;
                for (Map<String, Object> m : st.menuItems.get(retailerId)) {
                    if (((Number) m.get("id")).intValue() == menuItemId && Boolean.TRUE.equals(m.get("inStock"))) {
                        menuItem = m;
                    }
                }
                List<Integer> options = new ArrayList<>();
                if (i.has("options")) {
                    i.getAsJsonArray("options").forEach(o -> options.add(o.getAsInt()));
                }
                Double surcharge = menuItem == null ? null : surcharge(menuItem, options, service);
                if (surcharge == null || qty < 1) {
                    invalid.add(map("menuItemId", menuItemId, "quantity", qty));
                    continue;
                }
                double price = Math.round(((Double) menuItem.get("price") + surcharge) * 100) / 100.0;
                total += price * qty;
                items.add(map("menuItemId", menuItemId, "options", options, "price", price, "quantity", qty));
            }
        }
        if (!invalid.isEmpty() || items.isEmpty()) {
            throw new ApiError(400, 2000, "Some basket items are not available", map("invalidElements", invalid));
        }
        // The user's unused vouchers of this retailer are eligible; each one the basket asks for
        // (vouchersToApply) is applied instead and takes the cheapest item's price off (a free item).
        List<Long> asked = new ArrayList<>();
        if (body.has("vouchersToApply") && body.get("vouchersToApply").isJsonArray()) {
            body.getAsJsonArray("vouchersToApply").forEach(e -> asked.add(e.getAsLong()));
        }
        double cheapest = items.stream().mapToDouble(i -> (Double) i.get("price")).min().orElse(0), saved = 0;
        List<Map<String, Object>> eligible = new ArrayList<>(), applied = new ArrayList<>();
        for (Map<String, Object> v : st.vouchers.getOrDefault(userId, List.of())) {
            if (((Number) v.get("retailerId")).intValue() != retailerId
                    || ((Number) v.get("redemptions")).intValue() >= ((Number) v.get("maxRedemptions")).intValue()) {
                continue;
            }
            Map<String, Object> voucher = map("id", v.get("id"), "name", v.get("name"), "expiresAt", v.get("expiresAt"));
            if (asked.contains(((Number) v.get("id")).longValue())) {
                applied.add(voucher);
                saved += cheapest;
            } else {
                eligible.add(voucher);
            }
        }
        saved = Math.min(saved, total);
        total = Math.round(total * 100) / 100.0;
        String currency = "GBP";
        return map("userId", userId, "basketId", basketId, "outletId", outlet.get("id"),
                "service", service,
                "menuType", body.has("menuType") ? body.get("menuType").getAsString() : "ORDER_AHEAD", "basketItems", items,
                "vouchers", map("amountSaved", amount(saved, currency), "eligibleVouchers", eligible, "vouchersApplied", applied,
                        "vouchersUnableToApply", List.of()),
                "discounts", amount(0, currency), "loyalty", map("points", (int) total, "stamps", items.size(), "vouchers", 0),
                "totalAmounts", amount(total, currency), "totalToPay", amount(Math.round((total - saved) * 100) / 100.0, currency),
                "taxString", "VAT", "isTaxInclusive", true);
    }

    /** What the chosen options add to the item's price for the service; null when one of them is not the item's. */
    private static Double surcharge(Map<String, Object> menuItem, List<Integer> optionIds, String service) {
        double sum = 0;
        for (int id : optionIds) {
            Map<String, Object> option = null;
            for (Map<String, Object> group : (List<Map<String, Object>>) menuItem.get("optionGroups")) {
                for (Map<String, Object> o : (List<Map<String, Object>>) group.get("options")) {
                    if (((Number) o.get("id")).intValue() == id) {
                        option = o;
                    }
                }
            }
            if (option == null) {
                return null;
            }
            for (Map<String, Object> p : (List<Map<String, Object>>) option.get("prices")) {
                if (service.equals(p.get("service"))) {
                    sum += ((Number) p.get("price")).doubleValue();
                }
            }
        }
        return sum;
    }

    // Prices include 20% VAT: net is gross / 1.2, rounded to pence.
    private static Map<String, Object> amount(double value, String currency) {
        return map("gross", value, "net", Math.round(value / 1.2 * 100) / 100.0, "currency", currency);
    }
}
