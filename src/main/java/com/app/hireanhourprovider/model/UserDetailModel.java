/*
 * Holds a user-detail result: a Boolean status, a message and one nested Data record whose fields
 * are all String. Setters store their arguments unchanged and getters return the stored
 * references, with no checks, so null passes through. Data is a non-static inner class bound to an
 * enclosing UserDetailModel and is created as model.new Data(). The outer toString embeds
 * Data.toString, or the word null when no data is set.
 */
package com.app.hireanhourprovider.model;

public class UserDetailModel {
    /**
     * Null until setData runs, so callers must check it before reading any field of the nested
     * record.
     */
    private Data data;

    private String message;

    /**
     * A Boolean wrapper, so it is null on a new instance; an unboxing use such as if
     * (model.getStatus()) then throws NullPointerException, while
     * Boolean.TRUE.equals(model.getStatus()) safely yields false.
     */
    private Boolean status;

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    /**
     * Returns the wrapper as stored, null included; there is no isStatus form here, unlike
     * ProfileModel.
     */
    public Boolean getStatus ()
    {
        return status;
    }

    public void setStatus (Boolean status)
    {
        this.status = status;
    }

    /**
     * A fresh instance prints ClassPojo [data = null, message = null, status = null]; status
     * prints null rather than false because the field is a Boolean wrapper, not a primitive.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", message = "+message+", status = "+status+"]";
    }

    /**
     * Every field name here also appears in ProfileModel.Data, which has further fields such as
     * booking_date, rating, task and city_name. The two Data classes are still distinct types tied
     * to different outer classes, so one cannot be assigned to the other, and moving values
     * between them means copying field by field. All fields are String and start null.
     */
    public class Data
    {
        private String address;

        private String address_proof;

        private String allotted_hub_name;

        private String attach_address;

        private String availability;

        private String available_status;

        private String cashcollecter_image;

        private String category;

        private String certificate_attach_file;

        /**
         * The only city field in this record; there is no city_name here, so code that copies from
         * ProfileModel.Data must choose which of its two fields maps to this one.
         */
        private String city;

        private String country;

        private String date_created;

        private String date_joining;

        private String dob;

        private String email;

        private String father_name;

        private String gcm_token;

        private String gender;

        private String group_type;

        private String image;

        private String is_online;

        private String latitude;

        private String longitude;

        private String mairage_date;

        private String mobile;

        private String mother_name;

        private String mtype;

        private String name;

        private String password;

        private String password_view;

        private String phon_no;

        private String photo_image;

        private String rate_per_hrs;

        private String reg_date;

        private String registration;

        private String reporting_person_name;

        private String specialisation;

        private String state;

        /**
         * Text, separate from the outer Boolean status; setting one leaves the other unchanged,
         * and the two can hold unrelated values.
         */
        private String status;

        private String travel_range;

        private String uniform_allotted;

        private String user_id;

        private String utype;

        /**
         * Like every accessor in this class, returns or stores the reference with no trimming, no
         * null check and no format check.
         */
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

        /**
         * latitude and longitude are separate text fields, and nothing here requires both to be
         * set together, so one may be null while the other holds text.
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
         * Stored text; equals compares exact characters, so 10 and 10.0 count as different even
         * though they parse to the same number.
         */
        public String getRate_per_hrs ()
        {
            return rate_per_hrs;
        }

        public void setRate_per_hrs (String rate_per_hrs)
        {
            this.rate_per_hrs = rate_per_hrs;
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

        /**
         * Accepts empty text and null alike and keeps them distinct, so a caller testing for a
         * missing address must check for both.
         */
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

        /**
         * Text with no pattern defined in this class, so any conversion to a date must supply its
         * own pattern and handle text that does not match it.
         */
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
         * Lists fields in a hand-written order starting with uniform_allotted and ending with
         * status; each null field prints as null, and labels are literal text that does not follow
         * a field rename.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [uniform_allotted = "+uniform_allotted+", country = "+country+", gender = "+gender+", city = "+city+", latitude = "+latitude+", mother_name = "+mother_name+", utype = "+utype+", rate_per_hrs = "+rate_per_hrs+", group_type = "+group_type+", availability = "+availability+", photo_image = "+photo_image+", attach_address = "+attach_address+", mtype = "+mtype+", password = "+password+", state = "+state+", is_online = "+is_online+", gcm_token = "+gcm_token+", address_proof = "+address_proof+", email = "+email+", longitude = "+longitude+", image = "+image+", password_view = "+password_view+", address = "+address+", travel_range = "+travel_range+", date_created = "+date_created+", certificate_attach_file = "+certificate_attach_file+", mobile = "+mobile+", phon_no = "+phon_no+", reporting_person_name = "+reporting_person_name+", allotted_hub_name = "+allotted_hub_name+", cashcollecter_image = "+cashcollecter_image+", reg_date = "+reg_date+", available_status = "+available_status+", mairage_date = "+mairage_date+", specialisation = "+specialisation+", user_id = "+user_id+", father_name = "+father_name+", dob = "+dob+", name = "+name+", registration = "+registration+", date_joining = "+date_joining+", category = "+category+", status = "+status+"]";
        }
    }
}
