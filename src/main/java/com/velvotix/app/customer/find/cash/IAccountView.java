/*
 * View contract for an account list: it receives list updates with their search type, error
 * messages and a signal after an account is added.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.common.SearchTypeEnum;

import java.util.List;

public interface IAccountView{

	void notifyAcountListChange(List<AcountList> orders , SearchTypeEnum searchTypeEnum);

	void showError(String msg);

	void notifyAddAcountDataChange();
}
