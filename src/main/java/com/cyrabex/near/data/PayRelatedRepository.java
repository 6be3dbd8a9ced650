/*
 * Wraps PayService for payment tokens, order tokens, orders, coupons and closing a payment. Each
 * method calls the service once and compares respcd with "0000". On a mismatch it throws
 * RequestException with only the server message, so callers cannot read the server code from these
 * failures. Several methods return a list taken out of the payload instead of the payload itself.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.PayService;
import com.cyrabex.near.data.service.json.CheckIsBuyedResult;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.data.service.json.CouponGroup;
import com.cyrabex.near.data.service.json.Order;
import com.cyrabex.near.data.service.json.OrderList;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UserPayToken;

import java.util.List;

public class PayRelatedRepository {

	private PayService payService;

	public PayRelatedRepository(PayService payService){
		this.payService = payService;
	}

	public UserPayToken fetchUserPayToken() throws RequestException{

		// The user pay token comes back as the whole UserPayToken payload.
		ResponseDataWrapper<UserPayToken> wrapper = payService.getUserToken();
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public OrderToken fetchSpecialSaleOrderToken(String token, int discountId, String timestamp, String shopId, String companyToken)throws RequestException{

		// The service receives shopId before timestamp, which is the reverse of this method's
		// parameter order, so callers must pass them by name and not by position.
		ResponseDataWrapper<OrderToken> wrapper = payService.getSpecialSaleOrderToken(token, discountId, shopId, timestamp, companyToken);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public OrderToken fetchTakeoutOrderToken(String shopId, int productId, String timestamp, String token, String companyToken)throws RequestException{

		// The service receives token before timestamp, while this method takes timestamp first.
		ResponseDataWrapper<OrderToken> wrapper = payService.getTakeoutOrderToken(shopId, productId, token, timestamp, companyToken);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public PaySuccessInfo fetchExchangeCode(String orderToken, String remark)throws RequestException{

		// Only orderToken is sent to the service.
		ResponseDataWrapper<PaySuccessInfo> wrapper = payService.getExchangeCode(orderToken);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public List<Order> fetchMyOrderList(int page, int count, int orderType)throws RequestException{

		ResponseDataWrapper<OrderList> wrapper = payService.getMyOrderList(page, count, orderType);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		// Only the orders list is returned, so a null data field throws NullPointerException here.
		return wrapper.data.orders;
	}

	public Order fetchOrderDetail(String orderToken, int orderType)throws RequestException{

		// orderType is forwarded with the token, and the single Order is returned unchanged.
		ResponseDataWrapper<Order> wrapper = payService.getOrderDetail(orderToken, orderType);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public CheckIsBuyedResult checkIsBuyed(String token) throws RequestException{

		// The token is passed through as given, and the server's CheckIsBuyedResult is returned as
		// received.
		ResponseDataWrapper<CheckIsBuyedResult> wrapper = payService.checkIsBuyed(token);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	/**
	 * lon and lat are ints here, unlike the string or float coordinates used by other services.
	 */
	public CouponGroup fetchCoupons(String dataType, int page, int pageSize, int lon, int lat) throws RequestException{

		ResponseDataWrapper<CouponGroup> wrapper = payService.getCoupons(dataType, page, pageSize, lon, lat);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}

	public List<Coupon> obtainCoupons(String saleId) throws RequestException{

		ResponseDataWrapper<CouponGroup> wrapper = payService.obtainCoupons(saleId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		// obtainCoupons returns only the coupons list from the CouponGroup, not the group itself.
		return wrapper.data.coupons;
	}

	public ResponseContainer closePay(String orderToken) throws RequestException{

		// Closing sends only the orderToken, and the container is returned on success.
		ResponseDataWrapper<ResponseContainer> wrapper = payService.closePay(orderToken);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respmsg);
		}
		return wrapper.data;
	}
}
