/*
 * Holds twenty-two String fields and two String-to-String HashMaps as a serializable bean, with a
 * getter and setter for each field. Every amount, percentage and day count is kept as text, so
 * nothing here parses, sums or checks them. totalPayable, totalSave and the discount fields hold
 * exactly what was last written, and keeping them consistent is up to whoever sets them. Both maps
 * are serializable, so they are written out along with the object.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.HashMap;

public class PtpOnlineData implements Serializable{
	/**
	 * The fixed serialVersionUID keeps already-serialized instances readable after compatible
	 * changes such as adding a field. Changing this number makes every older serialized form fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID=7853983443457183471L;
	private String membername;
	private String recordid;
	private String mainProductCode;
	private String mainProductName;
	private String phoneNumber;
	/**
	 * The getter returns, and the setter stores, the same map reference rather than a copy, so
	 * changes made through either alter this object's state; prevOrderDetails behaves the same
	 * way.
	 */
	private HashMap<String, String> ptpproduct;
	/**
	 * Because these figures are text, a value such as "10" or "10.00" is kept exactly as written,
	 * and any parsing or formatting happens in the caller.
	 */
	private String totalDiscountCurrencyAmount;
	private String totalDiscountPerc;
	private String percDiscount;
	private HashMap<String, String> prevOrderDetails;
	private String freeProductsAmount;
	private String freeProductsDescription;
	private String equivPriceDiscount;
	private String equivPriceName;
	private String upgradePriceDiscount;
	private String upgradeProductDescription;
	private String upgradedProductCode;
	private String totalDiscountDays;
	private String freeDaysPrice;
	private String totalSave;
	/**
	 * Nothing here derives totalPayable or totalSave from the discount fields; each holds only
	 * what its setter or deserialization last wrote.
	 */
	private String totalPayable;
	private String displayCurrency;
	private String advisorName;

    public String getUpgradeSubTotal() {
        return upgradeSubTotal;
    }

    public void setUpgradeSubTotal(String upgradeSubTotal) {
        this.upgradeSubTotal = upgradeSubTotal;
    }

    /**
     * Declared after its accessors; member order has no effect on how Java serializes this class.
     */
    private String upgradeSubTotal;

    public String getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    public String getMembername() {
		return membername;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public String getMainProductCode() {
		return mainProductCode;
	}
	public void setMainProductCode(String mainProductCode) {
		this.mainProductCode = mainProductCode;
	}
	public String getMainProductName() {
		return mainProductName;
	}
	public void setMainProductName(String mainProductName) {
		this.mainProductName = mainProductName;
	}
	public HashMap<String, String> getPtpproduct() {
		return ptpproduct;
	}
	public void setPtpproduct(HashMap<String, String> ptpproduct) {
		this.ptpproduct = ptpproduct;
	}
	public String getTotalDiscountCurrencyAmount() {
		return totalDiscountCurrencyAmount;
	}
	public void setTotalDiscountCurrencyAmount(String totalDiscountCurrencyAmount) {
		this.totalDiscountCurrencyAmount = totalDiscountCurrencyAmount;
	}
	public String getTotalDiscountPerc() {
		return totalDiscountPerc;
	}
	public void setTotalDiscountPerc(String totalDiscountPerc) {
		this.totalDiscountPerc = totalDiscountPerc;
	}
	public String getPercDiscount() {
		return percDiscount;
	}
	public void setPercDiscount(String percDiscount) {
		this.percDiscount = percDiscount;
	}
	public HashMap<String, String> getPrevOrderDetails() {
		return prevOrderDetails;
	}
	public void setPrevOrderDetails(HashMap<String, String> prevOrderDetails) {
		this.prevOrderDetails = prevOrderDetails;
	}
	public String getFreeProductsAmount() {
		return freeProductsAmount;
	}
	public void setFreeProductsAmount(String freeProductsAmount) {
		this.freeProductsAmount = freeProductsAmount;
	}
	public String getFreeProductsDescription() {
		return freeProductsDescription;
	}
	public void setFreeProductsDescription(String freeProductsDescription) {
		this.freeProductsDescription = freeProductsDescription;
	}
	public String getEquivPriceDiscount() {
		return equivPriceDiscount;
	}
	public void setEquivPriceDiscount(String equivPriceDiscount) {
		this.equivPriceDiscount = equivPriceDiscount;
	}
	public String getEquivPriceName() {
		return equivPriceName;
	}
	public void setEquivPriceName(String equivPriceName) {
		this.equivPriceName = equivPriceName;
	}
	public String getUpgradePriceDiscount() {
		return upgradePriceDiscount;
	}
	public void setUpgradePriceDiscount(String upgradePriceDiscount) {
		this.upgradePriceDiscount = upgradePriceDiscount;
	}
	public String getUpgradeProductDescription() {
		return upgradeProductDescription;
	}
	public void setUpgradeProductDescription(String upgradeProductDescription) {
		this.upgradeProductDescription = upgradeProductDescription;
	}
	public String getUpgradedProductCode() {
		return upgradedProductCode;
	}
	public void setUpgradedProductCode(String upgradedProductCode) {
		this.upgradedProductCode = upgradedProductCode;
	}
	public String getTotalDiscountDays() {
		return totalDiscountDays;
	}
	public void setTotalDiscountDays(String totalDiscountDays) {
		this.totalDiscountDays = totalDiscountDays;
	}
	public String getFreeDaysPrice() {
		return freeDaysPrice;
	}
	public void setFreeDaysPrice(String freeDaysPrice) {
		this.freeDaysPrice = freeDaysPrice;
	}
	public String getTotalSave() {
		return totalSave;
	}
	public void setTotalSave(String totalSave) {
		this.totalSave = totalSave;
	}
	public String getRecordid() {
		return recordid;
	}
	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}
	public String getDisplayCurrency() {
		return displayCurrency;
	}
	public void setDisplayCurrency(String displayCurrency) {
		this.displayCurrency = displayCurrency;
	}
	public String getAdvisorName() {
		return advisorName;
	}
	public void setAdvisorName(String advisorName) {
		this.advisorName = advisorName;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	/**
	 * A static accessor for the class constant, which reads no instance state and returns the same
	 * value for every object.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
