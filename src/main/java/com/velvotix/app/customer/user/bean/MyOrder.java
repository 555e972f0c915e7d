/*
 * Read-only order record: header fields such as id, status, times, payment platform and four money
 * amounts, plus a list of OrdersDetailsBean lines, each giving goods name, image, prices and
 * quantity. Nothing here relates the amounts to each other or to the lines, so any sum is left to
 * callers.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

import java.util.List;

/**
 * An order of the user with its goods and payment.
 */
public class MyOrder extends Entity {
    private String orderId;
    private int status;
    private long createTime;
    private long payTime;
    /**
     * 0 merchant platform, 1 WeChat, 2 Alipay.
     */
    private int tradePlatform;
    /**
     * Four separate doubles; the class does not check that ordersMoney, couponsMoney, depositMoney
     * and payMoney add up.
     */
    private double ordersMoney;
    private double payMoney;
    private double couponsMoney;
    private double depositMoney;
    /**
     * Null when nothing has set it.
     */
    private List<OrdersDetailsBean> ordersDetails;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getTradePlatform() {
        return tradePlatform;
    }

    public double getOrdersMoney() {
        return ordersMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getCouponsMoney() {
        return couponsMoney;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public List<OrdersDetailsBean> getOrdersDetails() {
        return ordersDetails;
    }

    /**
     * A line of an order.
     */
    public static class OrdersDetailsBean extends Entity {
        private String goodsName;
        private String img;
        private double price;
        /**
         * Held beside price; each screen decides which of the two it shows.
         */
        private double discountPrice;
        /**
         * Count of the line's goods; a line total would be a price multiplied by this.
         */
        private int amount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public int getAmount() {
            return amount;
        }
    }
}
