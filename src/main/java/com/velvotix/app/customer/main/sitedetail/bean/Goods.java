/*
 * Models one ticket product that can cross screens inside a Parcel. The protected constructor and
 * writeToParcel must handle the same seven fields in the same order: goodId, name, hourLong,
 * price, discountPrice, amount, num. Only num can change after creation.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvotix.app.customer.bean.Entity;

/**
 * A ticket product of a site. The cart (SparseArray of Goods) travels to the order screen as
 * parcelables; num is the count chosen in the cart.
 */
public class Goods extends Entity implements Parcelable {
    private int goodId;
    private String name;
    /**
     * Fishing hours the ticket covers.
     */
    private double hourLong;
    private double price;
    private double discountPrice;
    /**
     * Tickets left to sell.
     */
    private int amount;
    private int num;

    public Goods() {
    }

    /**
     * Reads in the exact order writeToParcel writes. A new field must be added at the same place
     * in both, or every later value is read from the wrong slot.
     */
    protected Goods(Parcel in) {
        goodId = in.readInt();
        name = in.readString();
        hourLong = in.readDouble();
        price = in.readDouble();
        discountPrice = in.readDouble();
        amount = in.readInt();
        num = in.readInt();
    }

    /**
     * Parcelable needs this so the system can rebuild a Goods, or an array of them, from a parcel.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodId);
        dest.writeString(name);
        dest.writeDouble(hourLong);
        dest.writeDouble(price);
        dest.writeDouble(discountPrice);
        dest.writeInt(amount);
        dest.writeInt(num);
    }

    public int getGoodId() {
        return goodId;
    }

    public String getName() {
        return name;
    }

    public double getHourLong() {
        return hourLong;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
