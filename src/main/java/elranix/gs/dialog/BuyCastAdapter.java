/*
 * Shows three gold packs as list rows, starts an in-app purchase when a row's buy button is
 * clicked, and credits gold when billing reports back. State is shared through singletons.
 * GameActivity.isClickPay is 0 when idle, or 5, 10 or 15 for the chosen pack.
 * ResourcesManager.isBilling must be true for a click to start a purchase, and Passport.SKU
 * carries the product id. A click sets both flags, calls purchaseItem and registers this adapter
 * with setLiveBilling. The later PayBilling or exceptionBilling call sets isClickPay back to 0 and
 * isBilling back to true.
 */
package elranix.gs.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.goldminersaga.R;

import net.calvevik.billing.items.Passport;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.util.Gold;

import elranix.gs.game.Listener.getlivebillingListener;

public class BuyCastAdapter extends BaseAdapter implements getlivebillingListener {
	private Context context;
	/**
	 * Row labels indexed by list position; both arrays need at least getCount() entries, or
	 * getView throws ArrayIndexOutOfBoundsException.
	 */
	private String[] text = { "Buy 25.000 Gold", "Buy 100.000 Gold",
			"Buy 200.000 Gold" };
	private String[] textDes = { "Price 0.99 $", "Price 2.99 $", "Price 4.99 $" };

	public BuyCastAdapter(Context paramContext) {
		this.context = paramContext;
	}

	private static Toast toastBuy;

	/**
	 * Reuses the recycled row when one is given, and rebinds the labels and the click listener on
	 * every call because the listener captures this call's position.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_buy_cast, null);
		}

		Button button = (Button) view.findViewById(R.id.bt_img);
		TextView tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
		TextView tv_item_des = (TextView) view.findViewById(R.id.tv_item_description);
		Button bt_buy = (Button) view.findViewById(R.id.bt_buy);
		
		tv_item_name.setText(text[position]);
		tv_item_des.setText(textDes[position]);
		
		bt_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Each case runs the same sequence with its own isClickPay code and SKU; the code
				// set here is what PayBilling later maps to a gold amount.
				switch (position) {
				case 0:
					GameActivity.getInstance().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A nonzero isClickPay means a purchase is already pending, so further
							// clicks are ignored until a billing callback resets it.
							if (GameActivity.getInstance().isClickPay == 0) {
								if (ResourcesManager.getInstance().isBilling) {
									// Set to false before purchaseItem and set back to true by
									// either callback; while it is false, a click shows the
									// device-not-supported toast instead.
									ResourcesManager.getInstance().isBilling = false;
									GameActivity.getInstance().isClickPay = 5;
									Passport.SKU = "goldminer_25kmoney_099";
									GameActivity.getInstance().purchaseItem(
											Passport.SKU);
									GameActivity.getInstance().setLiveBilling(
											BuyCastAdapter.this);
								} else {
									GameActivity.getInstance().showMyToast(
											"Device not support!");
								}
							}
						}
					});

					break;
				case 1:
					GameActivity.getInstance().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (GameActivity.getInstance().isClickPay == 0) {
								if (ResourcesManager.getInstance().isBilling) {
									ResourcesManager.getInstance().isBilling = false;
									GameActivity.getInstance().isClickPay = 10;
									Passport.SKU = "goldminer_90kmoney_299";
									GameActivity.getInstance().purchaseItem(
											Passport.SKU);
									GameActivity.getInstance().setLiveBilling(
											BuyCastAdapter.this);
								} else {
									GameActivity.getInstance().showMyToast(
											"Device not support!");
								}
							}
						}
					});
					break;
				case 2:
					GameActivity.getInstance().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (GameActivity.getInstance().isClickPay == 0) {
								if (ResourcesManager.getInstance().isBilling) {
									ResourcesManager.getInstance().isBilling = false;
									GameActivity.getInstance().isClickPay = 15;
									Passport.SKU = "goldminer_150kmoney_499";
									GameActivity.getInstance().purchaseItem(
											Passport.SKU);
									GameActivity.getInstance().setLiveBilling(
											BuyCastAdapter.this);
								} else {
									GameActivity.getInstance().showMyToast(
											"Device not support!");
								}
							}
						}
					});
					break;
		
				default:
					break;
				}
			}
		});
		return view;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int paramInt) {
		return text[paramInt];
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public void PayBilling() {
		// Credits the pack recorded in isClickPay: a stored value of 1000 with code 10 writes
		// 101000. Any other code writes nothing, but the flags below are still reset so the
		// buttons work again.
		Gold myGold = new Gold();
		long egold = myGold.readEGoldSP();
		if (GameActivity.getInstance().isClickPay == 5) {
			GameActivity.getInstance().isBuy = true;
			myGold.writeGoldSP(egold + 25000);
		} else if (GameActivity.getInstance().isClickPay == 10) {
			GameActivity.getInstance().isBuy = true;
			myGold.writeGoldSP(egold + 100000);
		} else if (GameActivity.getInstance().isClickPay == 15) {
			GameActivity.getInstance().isBuy = true;
			myGold.writeGoldSP(egold + 200000);
		}
		
		ResourcesManager.getInstance().isBilling = true;
		GameActivity.getInstance().isClickPay = 0;

	}

	@Override
	public void exceptionBilling() {
		// Resets both flags so another purchase can be tried after a failure.
		GameActivity.getInstance().isClickPay = 0;
		ResourcesManager.getInstance().isBilling = true;
		GameActivity.getInstance().showMyToast("Buy gold failure");

	}
}
