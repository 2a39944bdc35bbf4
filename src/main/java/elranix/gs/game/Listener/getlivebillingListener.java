/*
 * Billing result callbacks; BuyCastAdapter credits gold in PayBilling and reports failure in
 * exceptionBilling.
 */
package elranix.gs.game.Listener;

public interface getlivebillingListener {

	 public void PayBilling();
	 
	 public void exceptionBilling();
}
