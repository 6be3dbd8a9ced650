/*
 * Drives the order confirmation screen: it validates form input, sends either a takeout order or a
 * special-sale order through its interactors, and hands the resulting OrderToken to
 * GoodsOrderView. Successful orders are broadcast on EventBus and flagged in the app config so
 * other screens can react. start() reads the payment time limit from the app config into
 * exitTipSeconds, which refreshOrders() uses to decide whether to confirm before leaving. A
 * special-sale token is cached in orderToken together with the phone used, so a repeat submit with
 * the same phone reuses it until stop() clears it. loadOrder() fetches the user's addresses and
 * shows the first one.
 */
package com.cyrabex.near.presenter.impl;

import android.app.Dialog;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.UserAddress;
import com.cyrabex.near.domain.interactor.GetUserAddrsInteractor;
import com.cyrabex.near.domain.interactor.PostSpecialSaleOrderInteractor;
import com.cyrabex.near.domain.interactor.PostTakeoutOrderInteractor;
import com.cyrabex.near.presenter.GoodsOrderPresenter;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.view.view.GoodsOrderView;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class GoodsOrderPresenterImpl extends BasePresenter
		implements GoodsOrderPresenter {

	/**
	 * First address returned by loadOrder, kept after it is shown; stays null while the user has
	 * no addresses.
	 */
	UserAddrViewModel userAddr;
	/**
	 * Token of the last successful special-sale order; while it is non-null and the phone is
	 * unchanged, submitOrder skips the request.
	 */
	OrderToken orderToken = null;
	GoodsOrderView view;
	/**
	 * Phone used for the last special-sale request; it is recorded before the request completes,
	 * so a failed request still updates it.
	 */
	private String lastMobile = "";
	/**
	 * Pay-time limit in seconds from the config; any value above zero makes refreshOrders ask for
	 * confirmation first.
	 */
	private int exitTipSeconds = 300;
	/**
	 * Kept so DialogClickListener can dismiss the dialog that refreshOrders created.
	 */
	private Dialog exitDialog;
	private PostSpecialSaleOrderInteractor postSpecialSaleInteractor;
	private GetUserAddrsInteractor getUserAddrsInteractor;
	private PostTakeoutOrderInteractor postTakeoutInteractor;

	@Override
	public void attachView(NearView view) {
		setView((GoodsOrderView) view);
	}

	public GoodsOrderPresenterImpl(
			PostSpecialSaleOrderInteractor postSpecialSaleInteractor,
			GetUserAddrsInteractor getUserAddrsInteractor,
			PostTakeoutOrderInteractor postTakeoutInteractor) {
		this.postSpecialSaleInteractor = postSpecialSaleInteractor;
		this.getUserAddrsInteractor = getUserAddrsInteractor;
		this.postTakeoutInteractor = postTakeoutInteractor;
	}

	public void setView(GoodsOrderView view) {
		this.view = view;
	}

	@Override
	public void start() {
		super.start();
		// An empty config value keeps the current exitTipSeconds, while a non-numeric one such as
		// "abc" falls back to 300.
		String orderPayTime = NearApplication.getInstance()
				.getAppConfigDataEngine().getOrderPayTime();
		if (!orderPayTime.equals("")) {
			try {
				exitTipSeconds = Integer.parseInt(orderPayTime);
			} catch (Exception e) {
				exitTipSeconds = 300;
			}
		}
	}

	@Override
	public void stop() {
		super.stop();
		// Clearing the token makes the next submitOrder place a fresh order even with the same
		// phone.
		orderToken = null;
	}

	@Override
	public void placeOrder(String orderId, String orderType, String address,
			String remark) {
		// Checks run in this order, so a missing address is reported even when orderId is also
		// null.
		if (address == null) {
			view.showToast(view.getContext().getString(
					R.string.order_toast_please_write_goods_address));
			return;
		}

		if (orderId == null) {
			view.showToast(view.getContext().getString(
					R.string.public_toast_param_error_please_try_again));
			return;
		}

		view.showLoading();
		view.showPayError(view.getContext().getString(
				R.string.order_tv_committing_order));

		// orderType must be a decimal integer string: Integer.valueOf throws before the request is
		// sent.
		addSubscription(postTakeoutInteractor.setOrderId(orderId)
				.setOrderType(Integer.valueOf(orderType)).setAddress(address)
				.setRemark(remark).load().subscribe(new Action1() {
					@Override
					public void call(Object o) {
						onOrderPlaced((OrderToken) o);
					}

					public void onOrderPlaced(OrderToken token) {
						// The token goes to the view without being cached in orderToken, so
						// takeout orders are never reused.
						view.showOrderToken(token);

						// Listeners on the "new_order" tag receive true, and the config flags
						// record that a new takeout order exists.
						EventBus.getDefault().post(true, "new_order");
						NearApplication.getInstance().getAppConfigDataEngine()
								.setHasNewOrder(true);
						NearApplication.getInstance().getAppConfigDataEngine()
								.setHasTakeOutOrder(true);
					}
				}, new MyThrowableAction1(view.getContext()) {
					@Override
					public void call(Object o) {
						onOrderError((Throwable) o);
					}
					
					public void onOrderError(Throwable e) {
						// Base handling from MyThrowableAction1 runs first, then the loading
						// indicator is hidden and the retry status shown; only a RequestException
						// carries a message to toast.
						super.call(e);
						view.hideLoading();
						view.showOrderStatus(view.getContext().getString(R.string.order_tv_try_again));
						
						if (e != null && e instanceof RequestException) {
							RequestException exc = (RequestException) e;
							view.showToast(exc.getErrorMsg());
						}
					}
				}));
	}

	@Override
	public void submitOrder(String orderId, int orderType, String address,
			String phone) {
		// A bad phone gets its own toast from isValidMobile, while an empty or null orderId makes
		// this return silently.
		if (isValidOrderInput(orderId, phone)) {
			// 显示加载条
			view.showLoading();
			view.showPayError(view.getContext().getString(
					R.string.order_tv_committing_order));

			// 防重复提交
			if (orderToken == null || !lastMobile.equals(phone)) {
				Timber.i("------重新下单------");
				lastMobile = phone;
				addSubscription(postSpecialSaleInteractor.setOrderId(orderId)
						.setOrderType(orderType).setAddress(address)
						.setPhone(phone).load().subscribe(new Action1() {
							@Override
							public void call(Object o) {
								onOrderPlaced((OrderToken) o);
							}

							public void onOrderPlaced(OrderToken token) {
								view.showOrderToken(token);
								// Cached so later submits with the same phone reuse this token.
								orderToken = token;

								// Three tags are posted so the special-sale detail, list and
								// new-order listeners can each reload.
								EventBus.getDefault().post(
										true,
										"reload_special_sale_detail");
								EventBus.getDefault().post(true,
										"tag_reload_list");
								EventBus.getDefault().post(true,
										"new_order");
								NearApplication.getInstance()
										.getAppConfigDataEngine()
										.setHasNewOrder(true);
							}

						}, new MyThrowableAction1(view.getContext()) {
							@Override
							public void call(Object o) {
								onOrderError((Throwable) o);
							}
							
							public void onOrderError(Throwable e) {
								super.call(e);
								view.hideLoading();
								view.showOrderStatus(view.getContext().getString(R.string.order_tv_try_again));
								
								if (e != null && e instanceof RequestException) {
									RequestException exc = (RequestException) e;
									view.showToast(exc.getErrorMsg());
								}
							}
						}));

				// 更新手机
				NearApplication.getInstance().getAppConfigDataEngine()
						.setPhoneNum(phone);
			} else {
				Timber.i("已经下过订单！重复使用。。。");
				view.showOrderToken(orderToken);
			}
		}
	}

	@Override
	public void refreshOrders() {
		// 显示对话框
		if (exitTipSeconds > 0) {
			MobclickAgent.onEvent(view.getContext(), "order_confirm_alert");
			exitDialog = DialogUtils.getInstance().showTwoButtonDialog(
					view.getContext(),
					view.getContext().getString(
							R.string.public_tv_special_sale_detail_exit_tip),
							view.getContext().getString(
									R.string.public_tv_look_again),
									view.getContext().getString(
											R.string.public_tv_leave_still),
											false,
											new DialogClickListener(),
											view.getContext().getString(
													R.string.public_dialog_tv_tip));
		} else {
			view.refreshOrder();
		}
	}

	@Override
	public void loadOrder(String userId) {
		// Only the first page of up to 20 addresses is requested; each is wrapped in a
		// UserAddrViewModel and the stream is collected into one list before the subscriber runs.
		addSubscription(getUserAddrsInteractor.setUserId(userId).setPage(0)
				.setPageSize(20)
				.load()
				.map(new Func1() {

					@Override
					public Object call(Object o) {
						UserAddress addr = (UserAddress) o;
						return toAddrViewModel(addr);
					}

					public UserAddrViewModel toAddrViewModel(UserAddress addr) {
						return new UserAddrViewModel(addr);
					}
				})
				.toList()
				.subscribe(
						new Action1() {
							@Override
							public void call(Object o) {
								onAddrsLoaded((List<UserAddrViewModel>) o);
							}

							@SuppressWarnings("unchecked")
							public void onAddrsLoaded(
									List<UserAddrViewModel> list) {
								// An empty list leaves userAddr and the view untouched.
								if (list.size() > 0) {
									userAddr = list.get(0);
									view.showUserAddr(userAddr);
								}
							}

						}, new MyThrowableAction1(view.getContext()) {
						
							@Override
							public void call(Object o) {
								onAddrsError((Throwable) o);
							}
							
							public void onAddrsError(Throwable e) {
								super.call(e);
								// Base handling runs first; only RequestException messages are
								// toasted.
								if (e instanceof RequestException) {
									RequestException exc = (RequestException) e;
									view.showToast(exc.getErrorMsg());
								}
							}

						}));

	}

	/**
	 * 判断输入的表格是否合法
	 */
	private boolean isValidOrderInput(String orderId, String phone) {
		// The phone is checked first, so its toast appears even when orderId is empty.
		return isValidMobile(phone) && orderId != null && !"".equals(orderId);
	}

	/**
	 * 判断电话号码是否有效性
	 */
	private boolean isValidMobile(String mobiles) {
		boolean isValid = false;
		String message = "";

		// Worked cases: "" gives the please-write toast; "1" followed by ten more characters is
		// valid; a string starting with "0", or shorter than 11 characters, gives the mobile-error
		// toast. Only the first character and the length are checked.
		if ("".equals(mobiles)) {
			message = view.getContext().getString(
					R.string.public_toast_please_write_mobile);
			view.showToast(message);

		} else if (mobiles.startsWith("1") && mobiles.length() >= 11) {
			isValid = true;
		} else {
			message = view.getContext().getString(R.string.public_toast_mobile_error);
			view.showToast(message);
		}

		return isValid;
	}

	/**
	 * Handles the exit dialog: confirm logs an analytics event and only dismisses, without
	 * refreshing, while cancel dismisses and then calls view.refreshOrder().
	 */
	private class DialogClickListener implements DialogUtils.DialogButtonClickListener {

		@Override
		public void onConfirm() {
			MobclickAgent.onEvent(view.getContext(), "order_confirm_alert_ok");
			exitDialog.dismiss();

		}

		@Override
		public void onCancel() {
			exitDialog.dismiss();
			view.refreshOrder();
		}

	}

}
