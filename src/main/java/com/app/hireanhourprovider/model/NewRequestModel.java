/*
 * Models a new-request response: a Boolean status, a message and a list of records carrying
 * customer contact, location, booking, pricing and rating fields as text. The list's element type
 * is the static nested NewRequestModel.Data, which shadows the package-level Data, and being
 * static it needs no outer instance to be created. Records are read mostly through getters; only
 * id, is_user_rated, amount and status can be changed after creation.
 */
package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * toString prints message, status and every record through the list's own toString.
 */
public class NewRequestModel
{
    /**
     * Null until setData runs; nothing here replaces it with an empty list.
     */
    private List<Data> data;

    /**
     * Has a getter but no setter, and nothing in this class assigns it, so it stays null unless
     * filled from outside the class.
     */
    private String message;

    /**
     * Boxed, so it may be null: if (getStatus()) then throws NullPointerException, while
     * Boolean.TRUE.equals(getStatus()) just gives false.
     */
    private Boolean status;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMessage ()
    {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", message = "+message+", status = "+status+"]";
    }
    /**
     * Static nested, so it can be built with new NewRequestModel.Data() alone; its fields start
     * null, and most have no setter.
     */
    public static class Data
    {
        /**
         * Held as plain text; toString includes it along with the other fields.
         */
        private String OTP;

        /**
         * Three address fields exist, address, cust_address and user_address, each with its own
         * getter; none is derived from another.
         */
        private String address;

        private String amount;

        private String approx_area;

        private String approx_hrs;

        private String booking_date;

        private String customer_name;

        private String latitude;

        private String land_mark;

        private String user_type;

        private String is_deleted;

        private String time_range;

        /**
         * Contact details such as user_mobile and user_email are text with no format check.
         */
        private String user_mobile;

        private String service_id;

        private String id;

        private String is_maid_rated;

        private String longitude;

        private String is_user_rated;

        private String payment_mode;

        private String date_created;

        private String service_category;

        private String priority_choice;

        private String payment_status;

        private String maid_id;

        private String no_maid;

        private String booking_time;

        private String cust_address;

        private String primary_task;

        private String user_id;

        private String booking_type;

        private String status;

        /**
         * Count and price are Strings, so bookingcount must be parsed before arithmetic, e.g.
         * Integer.parseInt("3") gives 3 while a blank value throws NumberFormatException.
         */
        private String bookingcount;

        private String bookingprice;

        private String sub_service;

        private String total_hrs_work;

        /**
         * book_id_final and temp_bookid are independent ids; neither is set from the other within
         * this class.
         */
        private String book_id_final;

        private String temp_bookid;

        private String specific_instructions;

        /**
         * The only camelCase field; it has a getter but is not part of the toString output.
         */
        private String taskTime;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSub_service() {
            return sub_service;
        }

        public String getTotal_hrs_work() {
            return total_hrs_work;
        }

        public String getBook_id_final() {
            return book_id_final;
        }

        public String getTemp_bookid() {
            return temp_bookid;
        }

        /**
         * Fields declared between accessors are ordinary instance fields; where they sit among the
         * methods has no effect on behaviour.
         */
        private String user_email;

        private String user_address;

        private String rating;

        public String getService_category() {
            return service_category;
        }

        public String getApprox_area() {
            return approx_area;
        }

        public String getApprox_hrs() {
            return approx_hrs;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getLand_mark() {
            return land_mark;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public String getTime_range() {
            return time_range;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getService_id() {
            return service_id;
        }

        public String getId() {
            return id;
        }

        /**
         * One of four setters on this record type; the others are for is_user_rated, amount and
         * status.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIs_maid_rated() {
            return is_maid_rated;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getIs_user_rated() {
            return is_user_rated;
        }

        public void setIs_user_rated(String is_user_rated) {
            this.is_user_rated = is_user_rated;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        /**
         * Declared after getUser_name reads it, which Java allows for instance fields used inside
         * methods.
         */
        private String user_name;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getAddress() {
            return address;
        }

        public String getDate_created() {
            return date_created;
        }

        public String getPriority_choice() {
            return priority_choice;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public String getMaid_id() {
            return maid_id;
        }

        public String getNo_maid() {
            return no_maid;
        }

        public String getPrimary_task() {
            return primary_task;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getBooking_type() {
            return booking_type;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Record status is a String, unlike the outer Boolean status, so the two cannot be
         * compared directly.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getBookingcount() {
            return bookingcount;
        }

        public String getBookingprice() {
            return bookingprice;
        }

        public String getRating() {
            return rating;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public String getCust_address() {
            return cust_address;
        }

        public String getOTP() {
            return OTP;
        }

        public String getSpecific_instructions() {
            return specific_instructions;
        }

        public String getTaskTime() {
            return taskTime;
        }

        @Override
        public String toString() {
            // Prints every field except taskTime; null fields print as null, so an empty record
            // shows specific_instructions = null and so on, and bookingprice and rating follow a
            // comma with no space.
            return "ClassPojo [specific_instructions = " + specific_instructions + ", OTP = " + OTP + ", cust_address = " + cust_address + ", booking_time = " + booking_time + ", customer_name = " + customer_name + ", sub_service = " + sub_service + ", total_hrs_work = " + total_hrs_work + ", book_id_final = " + book_id_final + ", temp_bookid = " + temp_bookid + ", service_category = " + service_category + ", approx_area = " + approx_area + ", approx_hrs = " + approx_hrs + ", booking_date = " + booking_date + ", user_name = " + user_name + ", latitude = " + latitude + ", user_address = " + user_address + ", land_mark = " + land_mark + ", user_type = " + user_type + ", is_deleted = " + is_deleted + ", time_range = " + time_range + ", user_mobile = " + user_mobile + ", service_id = " + service_id + ", id = " + id + ", is_maid_rated = " + is_maid_rated + ", longitude = " + longitude + ", is_user_rated = " + is_user_rated + ", payment_mode = " + payment_mode + ", amount = " + amount + ", user_email = " + user_email + ", address = " + address + ", date_created = " + date_created + ", priority_choice = " + priority_choice + ", payment_status = " + payment_status + ", maid_id = " + maid_id + ", no_maid = " + no_maid + ", primary_task = " + primary_task + ", user_id = " + user_id + ", booking_type = " + booking_type + ", status = " + status + ", bookingcount = " + bookingcount + ",bookingprice = "+bookingprice+",rating = "+rating+"]";
        }
    }
}
