/*
 * View contract for cash-out: error display, success notice, and the total amount as text.
 */
package com.velvotix.app.customer.find.cash;

public interface ICashOutView{

	void showError(String msg);

	void castMoneySuccuss();

	String getTotalMoney();

}
