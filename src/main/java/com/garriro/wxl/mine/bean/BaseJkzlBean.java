/*
 * Holds one person's basic health profile as a flat set of string properties, each read and
 * written through its own public getter and setter with no checks, conversion or defaults. Coded
 * values and their display names are stored side by side, and nothing in the class keeps such
 * pairs in step. toString joins most properties into one line for logging.
 */
package com.garriro.wxl.mine.bean;

/**
 * Only the implicit no-argument constructor exists, so every instance starts with all fields null
 * and is filled through the setters.
 */
public class BaseJkzlBean {


    /**
     * address : 详细地址
     * age : 年龄
     * allergyContent : 过敏史内容
     * bloodType : 血型
     * bloodTypeId : 血型id
     * cityId : 城市id
     * cityName : 城市名称
     * contagion : 传染病名称
     * contagionContent : 传染病具体途径
     * contagionId : 传染病ID
     * cycle : 月经周期
     * drink : 饮酒
     * drinkContent : 饮酒频率
     * education : 智学历
     * educationId : 智学历id
     * firstMensesAge : 初潮年龄
     * isAllergy : 是否过敏0=否,1=是
     * isClot : 是否有血块
     * isDysmenorrhea : 是否痛经
     * isMenses : 月经状况
     * isParasite : 是否寄生虫疾病
     * isTransfusion : 是否输血
     * isTrauma : 是否外伤史
     * marriage : 婚姻状况
     * menopause : 是否绝经
     * mensesColor : 月经颜色
     * nation : 民族
     * occupation : 职业
     * occupationId : 职业id
     * parasiteContent : 寄生虫疾病名称
     * patientId : 患者ID
     * period : 月经期
     * prevention : 预防接种史名称
     * preventionContent : 具体名称
     * provinceId : 省id
     * provinceName : 省名称
     * sex : 性别
     * smoke : 抽烟
     * smokeContent : 抽烟支数
     * traumaContent : 外伤史内容
     * <p>
     * prevention	预防接种史
     * familyHeredity	家族遗传病
     * nationId	民族Id
     * menstrualVolume	月经量(少量，正常量，过多)
     */

    private String address;
    /**
     * Age is kept as text like every other property, so code doing arithmetic on it must parse it
     * itself and handle null or text that is not a number.
     */
    private String age;
    private String allergyContent;
    /**
     * The display value and its id live in separate fields, and setting one never updates the
     * other, so code that changes a choice should set both. The same pairing holds for city,
     * contagion, education, nation, occupation and province.
     */
    private String bloodType;
    private String bloodTypeId;
    /**
     * bornDate is a free-form string that nothing here parses or checks against age, so the two
     * can disagree.
     */
    private String bornDate;
    private String cityId;
    private String cityName;
    private String contagion;
    private String contagionContent;
    private String contagionId;
    /**
     * cycle, period and firstMensesAge hold numbers as text with no unit or range enforced;
     * conversion and bounds checking are left to the caller.
     */
    private String cycle;
    private String drink;
    private String drinkContent;
    private String education;
    private String educationId;
    private String firstMensesAge;
    /**
     * id and patientId are independent fields with separate accessors, and the class does not
     * derive one from the other.
     */
    private String id;
    /**
     * The is-prefixed flags are strings, not booleans, so callers compare text, e.g.
     * "1".equals(getIsAllergy()), which also copes with null where calling equals on the returned
     * value would throw.
     */
    private String isAllergy;
    private String isClot;
    private String isDysmenorrhea;
    private String isMenses;
    private String isParasite;
    private String isTransfusion;
    private String isTrauma;
    private String marriage;
    private String menopause;
    private String mensesColor;
    private String nation;
    private String nationId;
    private String occupation;
    private String occupationId;
    private String parasiteContent;
    private String patientId;
    private String period;
    private String prevention;
    private String preventionContent;
    private String provinceId;
    private String provinceName;
    /**
     * sex is free text, not an enum, and nothing restricts it to a fixed set of codes.
     */
    private String sex;
    /**
     * smoke and drink are each paired by name with a ...Content field, but the two are stored
     * independently, so changing one leaves the other as it was.
     */
    private String smoke;
    private String smokeContent;
    /**
     * Detail fields such as this one are independent of their flag: setting isTransfusion neither
     * clears nor requires transfusionContent.
     */
    private String transfusionContent;
    private String traumaContent;
    private String userName;
    private String familyHeredity;
    private String familyHeredityContent;
    /**
     * Any string is accepted here, and the three levels named in the field notes are not enforced.
     */
    private String menstrualVolume;


    /**
     * Getters return the stored String as is, or null if the setter was never called. String is
     * immutable, so a caller cannot alter the bean through the returned value.
     */
    public String getContagionContent() {
        return contagionContent;
    }

    /**
     * Setters overwrite unconditionally, including with null, and do no trimming or validation.
     */
    public void setContagionContent(String contagionContent) {
        this.contagionContent = contagionContent;
    }

    public String getPreventionContent() {
        return preventionContent;
    }

    public void setPreventionContent(String preventionContent) {
        this.preventionContent = preventionContent;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public String getSmokeContent() {
        return smokeContent;
    }

    public void setSmokeContent(String smokeContent) {
        this.smokeContent = smokeContent;
    }

    public String getDrinkContent() {
        return drinkContent;
    }

    public void setDrinkContent(String drinkContent) {
        this.drinkContent = drinkContent;
    }

    public String getMenstrualVolume() {
        return menstrualVolume;
    }

    public void setMenstrualVolume(String menstrualVolume) {
        this.menstrualVolume = menstrualVolume;
    }

    public String getFamilyHeredity() {
        return familyHeredity;
    }

    public void setFamilyHeredity(String familyHeredity) {
        this.familyHeredity = familyHeredity;
    }

    public String getFamilyHeredityContent() {
        return familyHeredityContent;
    }

    public void setFamilyHeredityContent(String familyHeredityContent) {
        this.familyHeredityContent = familyHeredityContent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAllergyContent() {
        return allergyContent;
    }

    public void setAllergyContent(String allergyContent) {
        this.allergyContent = allergyContent;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public String getBornDate() {
        return bornDate;
    }

    /**
     * Stores the date text unchanged; any date format is a convention between callers and is not
     * checked here.
     */
    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContagion() {
        return contagion;
    }

    public void setContagion(String contagion) {
        this.contagion = contagion;
    }

    public String getContagionId() {
        return contagionId;
    }

    public void setContagionId(String contagionId) {
        this.contagionId = contagionId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getFirstMensesAge() {
        return firstMensesAge;
    }

    public void setFirstMensesAge(String firstMensesAge) {
        this.firstMensesAge = firstMensesAge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw flag text. A caller that wants to treat null as the negative answer must
     * make that choice itself.
     */
    public String getIsAllergy() {
        return isAllergy;
    }

    public void setIsAllergy(String isAllergy) {
        this.isAllergy = isAllergy;
    }

    public String getIsClot() {
        return isClot;
    }

    public void setIsClot(String isClot) {
        this.isClot = isClot;
    }

    public String getIsDysmenorrhea() {
        return isDysmenorrhea;
    }

    public void setIsDysmenorrhea(String isDysmenorrhea) {
        this.isDysmenorrhea = isDysmenorrhea;
    }

    public String getIsMenses() {
        return isMenses;
    }

    public void setIsMenses(String isMenses) {
        this.isMenses = isMenses;
    }

    public String getIsParasite() {
        return isParasite;
    }

    public void setIsParasite(String isParasite) {
        this.isParasite = isParasite;
    }

    public String getIsTransfusion() {
        return isTransfusion;
    }

    public void setIsTransfusion(String isTransfusion) {
        this.isTransfusion = isTransfusion;
    }

    public String getIsTrauma() {
        return isTrauma;
    }

    public void setIsTrauma(String isTrauma) {
        this.isTrauma = isTrauma;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMenopause() {
        return menopause;
    }

    public void setMenopause(String menopause) {
        this.menopause = menopause;
    }

    public String getMensesColor() {
        return mensesColor;
    }

    public void setMensesColor(String mensesColor) {
        this.mensesColor = mensesColor;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getParasiteContent() {
        return parasiteContent;
    }

    public void setParasiteContent(String parasiteContent) {
        this.parasiteContent = parasiteContent;
    }

    /**
     * patientId is only stored and returned here, with no lookup or format check.
     */
    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }


    public String getTransfusionContent() {
        return transfusionContent;
    }

    public void setTransfusionContent(String transfusionContent) {
        this.transfusionContent = transfusionContent;
    }

    public String getTraumaContent() {
        return traumaContent;
    }

    public void setTraumaContent(String traumaContent) {
        this.traumaContent = traumaContent;
    }

    /**
     * userName is another plain property, and nothing here fills it from other fields.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds one line of name='value' pairs by string concatenation, so an unset field prints as
     * the text null, e.g. age='null'. It leaves out contagionContent, drinkContent, nationId,
     * preventionContent and smokeContent, so log lines built from it do not show those values.
     */
    @Override
    public String toString() {
        return "BaseJkzlBean{" +
                "address='" + address + '\'' +
                ", age='" + age + '\'' +
                ", allergyContent='" + allergyContent + '\'' +
                ", bloodType='" + bloodType + '\'' +
                ", bloodTypeId='" + bloodTypeId + '\'' +
                ", bornDate='" + bornDate + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", contagion='" + contagion + '\'' +
                ", contagionId='" + contagionId + '\'' +
                ", cycle='" + cycle + '\'' +
                ", drink='" + drink + '\'' +
                ", education='" + education + '\'' +
                ", educationId='" + educationId + '\'' +
                ", firstMensesAge='" + firstMensesAge + '\'' +
                ", id='" + id + '\'' +
                ", isAllergy='" + isAllergy + '\'' +
                ", isClot='" + isClot + '\'' +
                ", isDysmenorrhea='" + isDysmenorrhea + '\'' +
                ", isMenses='" + isMenses + '\'' +
                ", isParasite='" + isParasite + '\'' +
                ", isTransfusion='" + isTransfusion + '\'' +
                ", isTrauma='" + isTrauma + '\'' +
                ", marriage='" + marriage + '\'' +
                ", menopause='" + menopause + '\'' +
                ", mensesColor='" + mensesColor + '\'' +
                ", nation='" + nation + '\'' +
                ", occupation='" + occupation + '\'' +
                ", occupationId='" + occupationId + '\'' +
                ", parasiteContent='" + parasiteContent + '\'' +
                ", patientId='" + patientId + '\'' +
                ", period='" + period + '\'' +
                ", prevention='" + prevention + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", sex='" + sex + '\'' +
                ", smoke='" + smoke + '\'' +
                ", transfusionContent='" + transfusionContent + '\'' +
                ", traumaContent='" + traumaContent + '\'' +
                ", userName='" + userName + '\'' +
                ", familyHeredity='" + familyHeredity + '\'' +
                ", familyHeredityContent='" + familyHeredityContent + '\'' +
                ", menstrualVolume='" + menstrualVolume + '\'' +
                '}';
    }
}
