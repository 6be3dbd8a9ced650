/*
 * Holds one flash-sale good's state: a status code, server, create, start and end times as
 * strings, and the current price. getStatus_flag and setStatus_flag wrap the status field. equals
 * compares all six fields, while hashCode mixes only status and the four time strings.
 */
package com.cyrabex.near.data.service.json;

public class PanicGoodInfo {
	private int status; // 商品当前状态
	private String server_time;
	private String create_time;
	private String start_time;
	private String end_time;
	private float newprice;// 秒杀时的现在价格

	/** 获取该商品的当前状态 */
	public int getStatus_flag() {
		return status;
	}

	/** 设置该商品的当前状态 */
	public void setStatus_flag(int status) {
		this.status = status;
	}

	/** 服务器当前时间 */
	public String getServer_time() {
		return server_time;
	}

	/** 服务器当前时间 */
	public void setServer_time(String server_time) {
		this.server_time = server_time;
	}

	/** 创建时间 */
	public String getCreate_time() {
		return create_time;
	}

	/** 创建时间 */
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/** 获取秒杀时间的开始时间 */
	public String getStart_time() {
		return start_time;
	}

	/** 设置秒杀时间的开始时间 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/** 获取秒杀时间的结束时间 */
	public String getEnd_time() {
		return end_time;
	}

	/** 设置秒杀时间的结束时间 */
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	/** 获取秒杀实时价格 */
	public float getNewprice() {
		return newprice;
	}

	/** 设置秒杀实时价格 */
	public void setNewprice(float newprice) {
		this.newprice = newprice;
	}

	/**
	 * newprice is compared with !=, so 0.0f and -0.0f count as equal, and a NaN price never
	 * matches, not even against a copy of itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// getClass is used rather than instanceof, so an instance of a subclass never equals a
		// plain PanicGoodInfo.
		if (o == null || getClass() != o.getClass())
			return false;

		PanicGoodInfo that = (PanicGoodInfo) o;

		if (newprice != that.newprice)
			return false;
		if (status != that.status)
			return false;
		// Each time string is compared null-safely: two nulls match, but null against a value does
		// not.
		if (create_time != null ? !create_time.equals(that.create_time)
				: that.create_time != null)
			return false;
		if (end_time != null ? !end_time.equals(that.end_time)
				: that.end_time != null)
			return false;
		if (server_time != null ? !server_time.equals(that.server_time)
				: that.server_time != null)
			return false;
		if (start_time != null ? !start_time.equals(that.start_time)
				: that.start_time != null)
			return false;

		return true;
	}

	/**
	 * newprice is left out, so objects that differ only in price share a hash while equal objects
	 * still agree. With status 2 and all times null, the result is 2 multiplied by 31 four times,
	 * which is 1847042.
	 */
	@Override
	public int hashCode() {
		int result = status;
		result = 31 * result + (server_time != null ? server_time.hashCode() : 0);
		result = 31 * result + (create_time != null ? create_time.hashCode() : 0);
		result = 31 * result + (start_time != null ? start_time.hashCode() : 0);
		result = 31 * result + (end_time != null ? end_time.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The output labels status as status_flag, matching the accessor names.
		return "PanicGoodInfo{" + "status_flag=" + status
				+ ", server_time='" + server_time + '\''
				+ ", create_time='" + create_time + '\''
				+ ", start_time='" + start_time + '\''
				+ ", end_time='" + end_time + '\'' + ", newprice=" + newprice
				+ '}';
	}
}
