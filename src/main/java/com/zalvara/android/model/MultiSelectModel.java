/*
 * Models one selectable option for a list, identified by its code. toString returns code, and
 * equals compares the other object's toString with it, so identity rests on the code alone. The
 * constructors set name and code plus, depending on the overload, a subName, a religion flag, or
 * an initial checked state with a count. Every overload except the one taking isChecked starts
 * unselected.
 */
package com.zalvara.android.model;

import com.zalvara.android.interfaces.Item;

public class MultiSelectModel implements Item{

    private String name;
    private String expdt;
    private String code;
    private boolean selected;
    private String count;
    private boolean isReligion;

    private String subName;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public MultiSelectModel(String name, String code) {
        this.name = name;
        this.code = code;
        this.selected = false;
    }

    public MultiSelectModel(String name, String subName, String code) {
        this.name = name;
        this.code = code;
        this.setSubName(subName);
        this.selected = false;
    }

    public MultiSelectModel(String name, String code, boolean isReligion) {
        this.name = name;
        this.code = code;
        this.selected = false;
        this.setReligion(isReligion);
    }

    public MultiSelectModel(boolean isChecked,String name, String code, String count) {
        this.name = name;
        this.code = code;
        this.selected = isChecked;
        this.count = count;
    }



    public MultiSelectModel() {
        super();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    @Override
    public String toString() {
        return code;
    }

    /**
     * A constant hash keeps equal objects on equal hashes whatever their code, but every instance
     * then shares one bucket in hashed collections.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    /**
     * Example: options ("A","1") and ("B","1") are equal because both give "1", and a plain String
     * "1" also matches as obj. When both sides have a null code, the objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        String other = obj.toString();
        return other == null ? toString() == null : other.equals(toString());
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public boolean isReligion() {
        return isReligion;
    }

    public void setReligion(boolean religion) {
        isReligion = religion;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getExpdt() {
        return expdt;
    }
}
