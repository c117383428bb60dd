package com.garriro.wxl.home.bean;

import java.util.List;

/**
 * A department (with its sub-departments) or a treatment subject (with its sub-subjects).
 */
public class KsBean {
    private String id;
    private String name;
    private List<KsBean> sonDepartmentList;
    private List<KsBean> treatmentSubjectList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<KsBean> getSonDepartmentList() {
        return sonDepartmentList;
    }

    public List<KsBean> getTreatmentSubjectList() {
        return treatmentSubjectList;
    }
}
