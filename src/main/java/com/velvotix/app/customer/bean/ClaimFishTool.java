/*
 * Response body for claimable tackle shops: one page whose items list the rows, with fields filled
 * from the response JSON by name.
 */
package com.velvotix.app.customer.bean;

import java.util.List;

/**
 * One page of tackle shops the user can claim.
 */
public class ClaimFishTool extends Entity {
    /**
     * Null when the response has no items field, since the JSON mapping leaves a missing field
     * unset.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A claimable shop: name, address, main image, distance and sign status.
     */
    public static class ItemsBean extends Entity {
        private String addr;
        private double duration;
        private long id;
        /**
         * Image path, appended to the image host.
         */
        private String mainImg;
        private String name;
        /**
         * The only field with a setter, so a row's sign status can be changed locally without
         * reloading the page.
         */
        private int signStatus;

        public String getAddr() {
            return addr;
        }

        public double getDuration() {
            return duration;
        }

        public long getId() {
            return id;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getName() {
            return name;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }
    }
}
