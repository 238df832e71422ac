/*
 * Models an earnings response as a status string plus a list of records, each holding address,
 * location, schedule, charge, payment and rating fields as plain text. The list's element type is
 * the inner EarningModel.Data, not the package-level Data, because a member type shadows a
 * same-package type of the same name. That inner class is not static, so every record is tied to
 * an enclosing EarningModel instance. No value is parsed or checked here; numbers, dates and flags
 * stay Strings until the reading code converts them.
 */
package com.app.hireanhourprovider.model;

import java.util.List;

/**
 * One call to toString prints the whole response, since concatenating the list calls each record's
 * own toString in turn.
 */
public class EarningModel
{
    /**
     * Null until setData runs; nothing here substitutes an empty list, so callers iterating it
     * must check for null first.
     */
    private List<Data> data;

    /**
     * Free text, unlike the Boolean status in NewRequestModel, so a success test here is a string
     * comparison.
     */
    private String status;

    /**
     * Hands back the stored list object itself, so adding or removing elements through it changes
     * this model's contents.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Keeps the given reference as is, with no copy and no null check, so later changes the caller
     * makes to that list show here.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        // Nulls print as the word null; for example an empty list and no status give ClassPojo
        // [data = [], status = null].
        return "ClassPojo [data = "+data+", status = "+status+"]";
    }

    /**
     * As a non-static inner class, a record created outside EarningModel's own instance methods
     * needs outer.new Data(), and each record holds a hidden reference to that outer instance.
     */
    public class Data
    {
        private String address;

        /**
         * Money values here (amount, discount_amount, pay_amount, remain_amount and the two total
         * charges) are Strings, so no sum or balance is kept consistent; a blank or non-numeric
         * value only fails when a reader parses it, e.g. Double.parseDouble("") throws
         * NumberFormatException.
         */
        private String amount;

        private String approx_area;

        /**
         * Hours are text as well; approx_hrs and total_hrs_work are separate fields and neither is
         * derived from the start and stop times.
         */
        private String approx_hrs;

        private String booking_date;

        private String discount_amount;

        /**
         * Coordinates are stored as text, paired with longitude; both must parse to place a point,
         * and nothing checks their range.
         */
        private String latitude;

        private String slot;

        /**
         * Two delete flags exist, isdeleted here and is_deleted below; each has its own accessors,
         * and setting one leaves the other unchanged.
         */
        private String isdeleted;

        /**
         * Held apart from temp_req_id; the two are independent and neither setter touches the
         * other.
         */
        private String temp_req_id_deny;

        private String land_mark;

        private String user_type;

        private String is_deleted;

        /**
         * Identifiers (id, service_id, user_id, maid_id and the temp request ids) are Strings, so
         * comparing them needs equals rather than ==.
         */
        private String service_id;

        private String temp_req_id;

        private String id;

        private String floor_type;

        /**
         * Rating flags such as this one and is_user_rated are text rather than boolean, so readers
         * compare string values.
         */
        private String is_maid_rated;

        private String longitude;

        /**
         * Dates and times come in separate strings (start_date, start_time, stop_date, stop_time,
         * booking_date, booking_time); no field combines them and no format is enforced.
         */
        private String start_date;

        private String is_user_rated;

        private String total_transport_charge;

        /**
         * payment_mode and payment_status are separate strings; nothing here checks one against
         * the other or against pay_amount.
         */
        private String payment_mode;

        private String date_created;

        private String service_category;

        private String priority_choice;

        private String payment_status;

        private String pay_amount;

        /**
         * Stored as given; nothing here builds or checks any path or address from it.
         */
        private String service_image;

        private String maid_id;

        /**
         * Held as text like the other counts, so a reader must parse it before any arithmetic.
         */
        private String no_maid;

        private String booking_time;

        private String stop_date;

        private String remain_amount;

        private String stop_time;

        private String start_time;

        private String primary_task;

        private String user_id;

        private String total_labour_charge;

        private String booking_type;

        /**
         * Record-level status, separate from the outer EarningModel.status; getStatus on a record
         * returns this one.
         */
        private String status;

        private String time_range;

        private String total_hrs_work;

        /**
         * Accessors keep the fields' underscores, so a getter's name is get plus the field name
         * with its first letter capitalised; renaming a field means renaming its getter and setter
         * too.
         */
        public String getStop_time ()
        {
            return stop_time;
        }

        public void setStop_time (String stop_time)
        {
            this.stop_time = stop_time;
        }

        public String getApprox_hrs ()
        {
            return approx_hrs;
        }

        public void setApprox_hrs (String approx_hrs)
        {
            this.approx_hrs = approx_hrs;
        }

        public String getTotal_hrs_work ()
        {
            return total_hrs_work;
        }

        public void setTotal_hrs_work (String total_hrs_work)
        {
            this.total_hrs_work = total_hrs_work;
        }

        public String getBooking_date()
        {
            return booking_date;
        }

        /**
         * From here on each field has a getter and setter pair; every setter only assigns, with no
         * validation or trimming.
         */
        public void setBooking_date(String booking_date) {
            this.booking_date = booking_date;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getSlot() {
            return slot;
        }

        public void setSlot(String slot) {
            this.slot = slot;
        }

        public String getIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(String isdeleted) {
            this.isdeleted = isdeleted;
        }

        public String getTemp_req_id_deny() {
            return temp_req_id_deny;
        }

        public void setTemp_req_id_deny(String temp_req_id_deny) {
            this.temp_req_id_deny = temp_req_id_deny;
        }

        public String getLand_mark() {
            return land_mark;
        }

        public void setLand_mark(String land_mark) {
            this.land_mark = land_mark;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getApprox_area() {
            return approx_area;
        }

        public void setApprox_area(String approx_area) {
            this.approx_area = approx_area;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getTime_range() {
            return time_range;
        }

        public void setTime_range(String time_range) {
            this.time_range = time_range;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getTemp_req_id() {
            return temp_req_id;
        }

        public void setTemp_req_id(String temp_req_id) {
            this.temp_req_id = temp_req_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFloor_type() {
            return floor_type;
        }

        public void setFloor_type(String floor_type) {
            this.floor_type = floor_type;
        }

        public String getIs_maid_rated() {
            return is_maid_rated;
        }

        public void setIs_maid_rated(String is_maid_rated) {
            this.is_maid_rated = is_maid_rated;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getIs_user_rated() {
            return is_user_rated;
        }

        public void setIs_user_rated(String is_user_rated) {
            this.is_user_rated = is_user_rated;
        }

        public String getTotal_transport_charge() {
            return total_transport_charge;
        }

        public void setTotal_transport_charge(String total_transport_charge) {
            this.total_transport_charge = total_transport_charge;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDate_created() {
            return date_created;
        }

        public void setDate_created(String date_created) {
            this.date_created = date_created;
        }

        public String getService_category() {
            return service_category;
        }

        public void setService_category(String service_category) {
            this.service_category = service_category;
        }

        public String getPriority_choice() {
            return priority_choice;
        }

        public void setPriority_choice(String priority_choice) {
            this.priority_choice = priority_choice;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getService_image() {
            return service_image;
        }

        public void setService_image(String service_image) {
            this.service_image = service_image;
        }

        public String getMaid_id() {
            return maid_id;
        }

        public void setMaid_id(String maid_id) {
            this.maid_id = maid_id;
        }

        public String getNo_maid() {
            return no_maid;
        }

        public void setNo_maid(String no_maid) {
            this.no_maid = no_maid;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }

        public String getStop_date() {
            return stop_date;
        }

        public void setStop_date(String stop_date) {
            this.stop_date = stop_date;
        }

        public String getRemain_amount() {
            return remain_amount;
        }

        public void setRemain_amount(String remain_amount) {
            this.remain_amount = remain_amount;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPrimary_task() {
            return primary_task;
        }

        public void setPrimary_task(String primary_task) {
            this.primary_task = primary_task;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTotal_labour_charge() {
            return total_labour_charge;
        }

        public void setTotal_labour_charge(String total_labour_charge) {
            this.total_labour_charge = total_labour_charge;
        }

        public String getBooking_type() {
            return booking_type;
        }

        public void setBooking_type(String booking_type) {
            this.booking_type = booking_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString()
        {
            // Prints all record fields as name = value, in the order the accessors appear rather
            // than declaration order; an unset field shows as null, e.g. stop_time = null.
            return "ClassPojo [stop_time = "+stop_time+", approx_hrs = "+approx_hrs+", total_hrs_work = "+total_hrs_work+", booking_date = "+booking_date+", discount_amount = "+discount_amount+", latitude = "+latitude+", slot = "+slot+", isdeleted = "+isdeleted+", temp_req_id_deny = "+temp_req_id_deny+", land_mark = "+land_mark+", user_type = "+user_type+", approx_area = "+approx_area+", is_deleted = "+is_deleted+", time_range = "+time_range+", service_id = "+service_id+", temp_req_id = "+temp_req_id+", id = "+id+", floor_type = "+floor_type+", is_maid_rated = "+is_maid_rated+", longitude = "+longitude+", start_date = "+start_date+", is_user_rated = "+is_user_rated+", total_transport_charge = "+total_transport_charge+", payment_mode = "+payment_mode+", amount = "+amount+", address = "+address+", date_created = "+date_created+", service_category = "+service_category+", priority_choice = "+priority_choice+", payment_status = "+payment_status+", pay_amount = "+pay_amount+", service_image = "+service_image+", maid_id = "+maid_id+", no_maid = "+no_maid+", booking_time = "+booking_time+", stop_date = "+stop_date+", remain_amount = "+remain_amount+", start_time = "+start_time+", primary_task = "+primary_task+", user_id = "+user_id+", total_labour_charge = "+total_labour_charge+", booking_type = "+booking_type+", status = "+status+"]";
        }
    }
}
