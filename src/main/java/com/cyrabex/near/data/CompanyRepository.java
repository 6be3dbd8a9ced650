/*
 * Wraps two services for company cards, member shops and bill payment. companyService handles card
 * and shop queries, and companyPayService handles payment, payment state and refunds. Each method
 * makes one call, compares respcd with "0000", and throws RequestException with both the code and
 * the message on a mismatch. On a match it returns the payload unchanged. Some methods leave out a
 * throws clause, but every one can still throw RequestException, because it is unchecked.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.CompanyPayService;
import com.cyrabex.near.data.service.CompanyService;
import com.cyrabex.near.data.service.json.CompanyCard;
import com.cyrabex.near.data.service.json.CompanyList;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.ShopSimple;

public class CompanyRepository {

	private CompanyService companyService;
	/**
	 * Only payBill, fetchPayState and applyRefund use this service; every other method calls
	 * companyService.
	 */
	private CompanyPayService companyPayService;
	
	public CompanyRepository(CompanyService companyService, CompanyPayService companyPayService){
		this.companyService = companyService;
		this.companyPayService = companyPayService;
	}
	
	public CompanyCard fetchCompanyCard() throws RequestException{
		
		// The service call is named hasCard, but the full CompanyCard payload is returned rather
		// than a boolean.
		ResponseDataWrapper<CompanyCard> wrapper = companyService.hasCard();
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	public CompanyList fetchCompanies() throws RequestException{
		
		ResponseDataWrapper<CompanyList> wrapper = companyService.getCompanies();
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	/**
	 * Arguments pass through in the same order, with longitude and latitude as strings after
	 * coInfos.
	 */
	public ShopList fetchPayBillShops(int page, int count, String coInfos, String longitude, String latitude) throws RequestException{
		
		ResponseDataWrapper<ShopList> wrapper = companyService.getPayBillShops(page, count, coInfos, longitude, latitude);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	/**
	 * coId, coNo, phoneNo and captchaCode are forwarded as given, and nothing here checks their
	 * format.
	 */
	public ResponseContainer openCompany(String coId, String coNo, String phoneNo, String captchaCode) throws RequestException{
		
		ResponseDataWrapper<ResponseContainer> wrapper = companyService.openCompany(coId, coNo, phoneNo, captchaCode);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	public ResponseContainer openDiscountCard(String coId, String phoneNo) throws RequestException{
		
		ResponseDataWrapper<ResponseContainer> wrapper = companyService.openDiscountCard(coId, phoneNo);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	/**
	 * The payment is sent through companyPayService, and the returned OrderToken is what
	 * fetchPayState and applyRefund take as orderToken.
	 */
	public OrderToken payBill(String shopId, String token, String orderNo, String open, String cpId, String deviceMac) {
		
		ResponseDataWrapper<OrderToken> wrapper = companyPayService.payBill(shopId, token, orderNo, open, cpId, deviceMac);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	/**
	 * orderType is forwarded as a plain int, and any failure code becomes a RequestException.
	 */
	public PaySuccessInfo fetchPayState(String orderToken, int orderType) {
		
		ResponseDataWrapper<PaySuccessInfo> wrapper = companyPayService.getPayState(orderToken, orderType);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	public CompanyCard openTempCard() throws RequestException{
		
		// The service argument is fixed in this method, so callers cannot supply one.
		ResponseDataWrapper<CompanyCard> wrapper = companyService.openTempCard("");
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	public ShopSimple fetchShopInfo(String shopId) {
		
		// Unlike the other shop queries, this uses companyService with only shopId and returns a
		// single ShopSimple.
		ResponseDataWrapper<ShopSimple> wrapper = companyService.getShopInfo(shopId);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
	
	/**
	 * The service receives both orderToken and orderNo, together with the free-text remark.
	 */
	public ResponseContainer applyRefund(String orderToken, String orderNo, String remark) {
		
		ResponseDataWrapper<ResponseContainer> wrapper = companyPayService.applyRefund(orderToken, orderNo, remark);
		if(!wrapper.respcd.equals("0000")){
			throw new RequestException(wrapper.respcd, wrapper.respmsg);
		}
		return wrapper.data;
	}
}
