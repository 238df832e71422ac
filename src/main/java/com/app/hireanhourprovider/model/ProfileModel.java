/*
 * Holds a profile result as plain mutable state: an outer object with a primitive boolean status,
 * a message and one nested Data record whose fields are all String. No method computes anything.
 * Each setter stores its argument unchanged, with no check, and each getter returns the stored
 * reference, so null and empty text pass straight through. Data is a non-static inner class, so
 * each Data instance is bound to an enclosing ProfileModel and is created with an expression such
 * as model.new Data(). The two toString methods nest: the outer one concatenates data, which calls
 * Data.toString, or prints the word null when no data is set.
 */
package com.app.hireanhourprovider.model;

public class ProfileModel {
    /**
     * Null on a new instance, and getData returns null until setData runs, so a chain like
     * getData().getName() throws NullPointerException unless data has been set first.
     */
    private Data data;

    /**
     * A primitive, so it is false on a new instance and can never be null; getStatus and isStatus
     * both read this one field and always agree.
     */
    private boolean status;

    /**
     * Set independently of status; nothing here ties a message to a true or false status, so
     * either may be set without the other.
     */
    private String message;

    /**
     * Returns the held Data object itself, so changes a caller makes through it are seen by every
     * other holder of this model.
     */
    public Data getData ()
    {
        return data;
    }

    /**
     * Replaces the reference without copying or clearing the old Data object; passing null makes
     * later getData calls return null.
     */
    public void setData (Data data)
    {
        this.data = data;
    }

    public boolean getStatus ()
    {
        return status;
    }

    public void setStatus (boolean status)
    {
        this.status = status;
    }

    /**
     * Same read as getStatus; the is-prefix is the JavaBeans form for a boolean property, so tools
     * following that convention find the value under this name.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Builds the text by string concatenation, so a null data or message prints as null; a fresh
     * instance gives ClassPojo [data = null, status = false,message = null]. The labels are
     * literal text, so renaming a field does not change its label.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", status = "+status+",message = "+message+"]";
    }
    /**
     * Every field is a String, including ones such as latitude, rating, bookingprice and dob, so
     * any arithmetic, comparison by value or date handling needs a parse in the caller. As a
     * non-static inner class it keeps a hidden reference to the ProfileModel that created it.
     * Without equals or hashCode overrides, two Data objects with identical text are still unequal
     * under equals.
     */
    public class Data
    {
        private String address;

        private String address_proof;

        private String allotted_hub_name;

        private String attach_address;

        private String availability;

        private String available_status;

        private String booking_date;

        private String bookingcount;

        private String bookingprice;

        private String cashcollecter_image;

        private String category;

        private String certificate_attach_file;

        /**
         * Two separate fields in one declaration; setCity writes only city, so it has no effect on
         * what getCity_name returns.
         */
        private String city,city_name;

        private String country;

        private String date_created;

        private String date_joining;

        private String dob;

        private String email;

        private String employee_id;

        private String expire_on;

        private String father_name;

        private String gcm_token;

        private String gender;

        private String group_type;

        private String hub_name;

        private String image;

        private String is_online;

        private String isdeleted;

        private String latitude;

        private String longitude;

        private String mairage_date;

        private String mobile;

        private String mother_name;

        private String mtype;

        private String name;

        private String password;

        private String password_view;

        private String payment_type;

        private String phon_no;

        private String photo_image;

        private String rate_per_hrs;

        private String rating;

        private String reg_date;

        private String registration;

        private String reporting_person_name;

        private String specialisation;

        private String state;

        /**
         * A String and separate from the outer ProfileModel.status boolean; setting one leaves the
         * other unchanged, and the outer accessor returns boolean while this one returns text.
         */
        private String status;

        /**
         * Three independent fields in one declaration, each with its own getter and setter;
         * writing subservices leaves subservices2 and subservices3 as they were.
         */
        private String subservices,subservices2,subservices3;

        /**
         * Same pattern as the subservices trio: three independent fields whose accessors each
         * store or return only their own value.
         */
        private String task,task2,task3;

        private String total_hours_worked;

        private String travel_range;

        private String uniform_allotted;

        private String user_id;

        private String utype;

        public String getTask() {
            return task;
        }

        /**
         * Like every setter in this class, stores the argument as given, with no trimming, no null
         * check and no format check.
         */
        public void setTask(String task) {
            this.task = task;
        }

        public String getUniform_allotted ()
        {
            return uniform_allotted;
        }

        public void setUniform_allotted (String uniform_allotted)
        {
            this.uniform_allotted = uniform_allotted;
        }

        public String getCountry ()
        {
            return country;
        }

        public void setCountry (String country)
        {
            this.country = country;
        }

        public String getGender ()
        {
            return gender;
        }

        public void setGender (String gender)
        {
            this.gender = gender;
        }

        public String getCity ()
        {
            return city;
        }

        public void setCity (String city)
        {
            this.city = city;
        }

        public String getBooking_date ()
        {
            return booking_date;
        }

        public void setBooking_date (String booking_date)
        {
            this.booking_date = booking_date;
        }

        /**
         * Held as text, so ordering counts with compareTo works character by character: 10 sorts
         * before 9 because the character 1 precedes 9.
         */
        public String getBookingcount ()
        {
            return bookingcount;
        }

        public void setBookingcount (String bookingcount)
        {
            this.bookingcount = bookingcount;
        }

        /**
         * Returned as stored text; turning it into a number takes a call such as
         * Double.parseDouble, which throws NumberFormatException on empty or non-numeric text and
         * NullPointerException on null.
         */
        public String getLatitude ()
        {
            return latitude;
        }

        public void setLatitude (String latitude)
        {
            this.latitude = latitude;
        }

        public String getMother_name ()
        {
            return mother_name;
        }

        public void setMother_name (String mother_name)
        {
            this.mother_name = mother_name;
        }

        public String getUtype ()
        {
            return utype;
        }

        public void setUtype (String utype)
        {
            this.utype = utype;
        }

        /**
         * Text, not a number: Integer.parseInt on it throws NumberFormatException for decimal text
         * such as 12.5 as well as for null, so fractional values need Double.parseDouble instead.
         */
        public String getRate_per_hrs ()
        {
            return rate_per_hrs;
        }

        public void setRate_per_hrs (String rate_per_hrs)
        {
            this.rate_per_hrs = rate_per_hrs;
        }

        public String getRating ()
        {
            return rating;
        }

        public void setRating (String rating)
        {
            this.rating = rating;
        }

        public String getGroup_type ()
        {
            return group_type;
        }

        public void setGroup_type (String group_type)
        {
            this.group_type = group_type;
        }

        public String getAvailability ()
        {
            return availability;
        }

        public void setAvailability (String availability)
        {
            this.availability = availability;
        }

        public String getPhoto_image ()
        {
            return photo_image;
        }

        public void setPhoto_image (String photo_image)
        {
            this.photo_image = photo_image;
        }

        public String getIsdeleted ()
        {
            return isdeleted;
        }

        public void setIsdeleted (String isdeleted)
        {
            this.isdeleted = isdeleted;
        }

        public String getAttach_address ()
        {
            return attach_address;
        }

        public void setAttach_address (String attach_address)
        {
            this.attach_address = attach_address;
        }

        public String getMtype ()
        {
            return mtype;
        }

        public void setMtype (String mtype)
        {
            this.mtype = mtype;
        }

        public String getPassword ()
        {
            return password;
        }

        public void setPassword (String password)
        {
            this.password = password;
        }

        public String getBookingprice ()
        {
            return bookingprice;
        }

        public void setBookingprice (String bookingprice)
        {
            this.bookingprice = bookingprice;
        }

        public String getState ()
        {
            return state;
        }

        public void setState (String state)
        {
            this.state = state;
        }

        public String getIs_online ()
        {
            return is_online;
        }

        public void setIs_online (String is_online)
        {
            this.is_online = is_online;
        }

        public String getGcm_token ()
        {
            return gcm_token;
        }

        public void setGcm_token (String gcm_token)
        {
            this.gcm_token = gcm_token;
        }

        public String getAddress_proof ()
        {
            return address_proof;
        }

        public void setAddress_proof (String address_proof)
        {
            this.address_proof = address_proof;
        }

        public String getEmail ()
        {
            return email;
        }

        public void setEmail (String email)
        {
            this.email = email;
        }

        public String getLongitude ()
        {
            return longitude;
        }

        public void setLongitude (String longitude)
        {
            this.longitude = longitude;
        }

        public String getImage ()
        {
            return image;
        }

        public void setImage (String image)
        {
            this.image = image;
        }

        public String getPassword_view ()
        {
            return password_view;
        }

        public void setPassword_view (String password_view)
        {
            this.password_view = password_view;
        }

        public String getAddress ()
        {
            return address;
        }

        public void setAddress (String address)
        {
            this.address = address;
        }

        public String getTravel_range ()
        {
            return travel_range;
        }

        public void setTravel_range (String travel_range)
        {
            this.travel_range = travel_range;
        }

        public String getDate_created ()
        {
            return date_created;
        }

        public void setDate_created (String date_created)
        {
            this.date_created = date_created;
        }

        public String getCertificate_attach_file ()
        {
            return certificate_attach_file;
        }

        public void setCertificate_attach_file (String certificate_attach_file)
        {
            this.certificate_attach_file = certificate_attach_file;
        }

        public String getMobile ()
        {
            return mobile;
        }

        public void setMobile (String mobile)
        {
            this.mobile = mobile;
        }

        public String getPhon_no ()
        {
            return phon_no;
        }

        public void setPhon_no (String phon_no)
        {
            this.phon_no = phon_no;
        }

        public String getReporting_person_name ()
        {
            return reporting_person_name;
        }

        public void setReporting_person_name (String reporting_person_name)
        {
            this.reporting_person_name = reporting_person_name;
        }

        public String getAllotted_hub_name ()
        {
            return allotted_hub_name;
        }

        public void setAllotted_hub_name (String allotted_hub_name)
        {
            this.allotted_hub_name = allotted_hub_name;
        }

        public String getCashcollecter_image ()
        {
            return cashcollecter_image;
        }

        public void setCashcollecter_image (String cashcollecter_image)
        {
            this.cashcollecter_image = cashcollecter_image;
        }

        public String getReg_date ()
        {
            return reg_date;
        }

        public void setReg_date (String reg_date)
        {
            this.reg_date = reg_date;
        }

        public String getAvailable_status ()
        {
            return available_status;
        }

        public void setAvailable_status (String available_status)
        {
            this.available_status = available_status;
        }

        public String getMairage_date ()
        {
            return mairage_date;
        }

        public void setMairage_date (String mairage_date)
        {
            this.mairage_date = mairage_date;
        }

        public String getSpecialisation ()
        {
            return specialisation;
        }

        public void setSpecialisation (String specialisation)
        {
            this.specialisation = specialisation;
        }

        public String getUser_id ()
        {
            return user_id;
        }

        public void setUser_id (String user_id)
        {
            this.user_id = user_id;
        }

        public String getFather_name ()
        {
            return father_name;
        }

        public void setFather_name (String father_name)
        {
            this.father_name = father_name;
        }

        public String getDob ()
        {
            return dob;
        }

        public void setDob (String dob)
        {
            this.dob = dob;
        }

        public String getName ()
        {
            return name;
        }

        public void setName (String name)
        {
            this.name = name;
        }

        public String getRegistration ()
        {
            return registration;
        }

        public void setRegistration (String registration)
        {
            this.registration = registration;
        }

        public String getDate_joining ()
        {
            return date_joining;
        }

        public void setDate_joining (String date_joining)
        {
            this.date_joining = date_joining;
        }

        public String getCategory ()
        {
            return category;
        }

        public void setCategory (String category)
        {
            this.category = category;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        /**
         * Text, so totals across records need a parse first; joining two values with +
         * concatenates, turning 3 and 5 into 35 rather than 8.
         */
        public String getTotal_hours_worked() {
            return total_hours_worked;
        }

        public void setTotal_hours_worked(String total_hours_worked) {
            this.total_hours_worked = total_hours_worked;
        }

        public String getSubservices() {
            return subservices;
        }

        public void setSubservices(String subservices) {
            this.subservices = subservices;
        }

        public String getSubservices2() {
            return subservices2;
        }

        public void setSubservices2(String subservices2) {
            this.subservices2 = subservices2;
        }

        public String getSubservices3() {
            return subservices3;
        }

        public void setSubservices3(String subservices3) {
            this.subservices3 = subservices3;
        }

        public String getTask2() {
            return task2;
        }

        public void setTask2(String task2) {
            this.task2 = task2;
        }

        public String getTask3() {
            return task3;
        }

        public void setTask3(String task3) {
            this.task3 = task3;
        }

        public String getHub_name() {
            return hub_name;
        }

        public void setHub_name(String hub_name) {
            this.hub_name = hub_name;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getExpire_on() {
            return expire_on;
        }

        public void setExpire_on(String expire_on) {
            this.expire_on = expire_on;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        /**
         * Returns city_name, which stays null on a new Data because no method of this class
         * assigns it; getCity reads the separate city field.
         */
        public String getCity_name() {
            return city_name;
        }

        /**
         * Lists fields in a fixed hand-written order that differs from the declaration order,
         * starting with city_name and ending with status. Each null field prints as null, so a
         * fresh Data gives ClassPojo [city_name = null, employee_id = null, ...] through status =
         * null. ProfileModel.toString embeds this text inside its own brackets.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [city_name = "+city_name+", employee_id = "+employee_id+", payment_type = "+payment_type+", expire_on = "+expire_on+", hub_name = "+hub_name+", subservices = "+subservices+", subservices2 = "+subservices2+", subservices3 = "+subservices3+", task2 = "+task2+", task3 = "+task3+", total_hours_worked = "+total_hours_worked+", task = "+task+", uniform_allotted = "+uniform_allotted+", country = "+country+", gender = "+gender+", city = "+city+", booking_date = "+booking_date+", bookingcount = "+bookingcount+", latitude = "+latitude+", mother_name = "+mother_name+", utype = "+utype+", rate_per_hrs = "+rate_per_hrs+", rating = "+rating+", group_type = "+group_type+", availability = "+availability+", photo_image = "+photo_image+", isdeleted = "+isdeleted+", attach_address = "+attach_address+", mtype = "+mtype+", password = "+password+", bookingprice = "+bookingprice+", state = "+state+", is_online = "+is_online+", gcm_token = "+gcm_token+", address_proof = "+address_proof+", email = "+email+", longitude = "+longitude+", image = "+image+", password_view = "+password_view+", address = "+address+", travel_range = "+travel_range+", date_created = "+date_created+", certificate_attach_file = "+certificate_attach_file+", mobile = "+mobile+", phon_no = "+phon_no+", reporting_person_name = "+reporting_person_name+", allotted_hub_name = "+allotted_hub_name+", cashcollecter_image = "+cashcollecter_image+", reg_date = "+reg_date+", available_status = "+available_status+", mairage_date = "+mairage_date+", specialisation = "+specialisation+", user_id = "+user_id+", father_name = "+father_name+", dob = "+dob+", name = "+name+", registration = "+registration+", date_joining = "+date_joining+", category = "+category+", status = "+status+"]";
        }
    }
}
