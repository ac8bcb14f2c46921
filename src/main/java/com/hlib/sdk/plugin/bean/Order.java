package com.hlib.sdk.plugin.bean;

/**
 * One charge, numbered anew for each.
 */
public class Order {

    /** Seeded with the time in seconds, so numbers stay new across restarts. */
    private static int sLastSn = (int) (System.currentTimeMillis() / 1000 % 1000000000);

    public final int order_sn;
    public final String order_price;
    public final String extra_info;

    public Order(String price, String extra) {
        synchronized (Order.class) {
            order_sn = ++sLastSn;
        }
        order_price = price;
        extra_info = extra;
    }
}
