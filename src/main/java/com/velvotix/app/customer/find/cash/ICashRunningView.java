/*
 * View contract for CashRunningPresenter: it supplies the adapter whose last order sets the paging
 * cursor, and receives pages or errors.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.List;

public interface ICashRunningView{

	void notifyDataChange(List<WithdrawOrders> orders , SearchTypeEnum searchTypeEnum);

	void showError(String msg);

	AbstractAdapter getAdapter();
}
