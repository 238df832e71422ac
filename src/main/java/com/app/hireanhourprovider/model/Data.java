/*
 * Plain holder for four text values set and read through paired accessors; nothing is checked or
 * converted, so an amount such as "12.50" stays a string until a caller parses it.
 */
package com.app.hireanhourprovider.model;

public class Data
{
    private String amount;

    private String maid_id;

    private String slot;

    private String total_working_hour;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getMaid_id ()
    {
        return maid_id;
    }

    public void setMaid_id (String maid_id)
    {
        this.maid_id = maid_id;
    }

    public String getSlot ()
    {
        return slot;
    }

    public void setSlot (String slot)
    {
        this.slot = slot;
    }

    public String getTotal_working_hour ()
    {
        return total_working_hour;
    }

    public void setTotal_working_hour (String total_working_hour)
    {
        this.total_working_hour = total_working_hour;
    }

    @Override
    public String toString()
    {
        // Unset fields print as null, e.g. with only amount set to 5 this gives ClassPojo [amount
        // = 5, maid_id = null, slot = null, total_working_hour = null].
        return "ClassPojo [amount = "+amount+", maid_id = "+maid_id+", slot = "+slot+", total_working_hour = "+total_working_hour+"]";
    }
}
