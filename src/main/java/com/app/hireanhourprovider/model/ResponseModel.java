/*
 * Holds four text values (amount, dayslot, status, hour_work) with plain getters and setters that
 * store and return references unchanged; a fresh instance's toString prints ClassPojo [amount =
 * null, dayslot = null, status = null, hour_work = null].
 */
package com.app.hireanhourprovider.model;

public class ResponseModel {
    private String amount;

    private String dayslot;

    private String status;

    private String hour_work;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getDayslot ()
    {
        return dayslot;
    }

    public void setDayslot (String dayslot)
    {
        this.dayslot = dayslot;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getHour_work() {
        return hour_work;
    }

    public void setHour_work(String hour_work) {
        this.hour_work = hour_work;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [amount = "+amount+", dayslot = "+dayslot+", status = "+status+", hour_work = "+hour_work+"]";
    }
}
