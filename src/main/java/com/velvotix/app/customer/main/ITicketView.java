/*
 * Callback that a view implements to receive the goods list loaded for a given search type.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;

import java.util.List;

public interface ITicketView {

     void notifyTicketDataChange(List<Goods> goodsList, SearchTypeEnum searchType);

}
