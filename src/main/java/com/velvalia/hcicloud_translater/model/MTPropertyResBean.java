/*
 * Holds a nested result as plain data: a top-level int code, a message string and a list of
 * DataDTO groups. Each group has a name, a lang and a list of PropertyListDTO entries. The fields
 * are public and also have getters and setters, so both ways of access read and write the same
 * value. No method checks or copies anything it is given.
 */
package com.velvalia.hcicloud_translater.model;

import java.util.List;

public class MTPropertyResBean {
    /**
     * An int field, so it reads 0 when never set, while the String and List fields read null.
     */
    public int code;
    public String message;
    /**
     * getData returns this same list object, so edits made through the returned list change the
     * bean too.
     */
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a group can be built without an enclosing MTPropertyResBean
     * instance.
     */
    public static class DataDTO {
        public String name;
        public String lang;
        /**
         * Null until set; the getter hands back the stored list itself.
         */
        public List<PropertyListDTO> propertyList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public List<PropertyListDTO> getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(List<PropertyListDTO> propertyList) {
            this.propertyList = propertyList;
        }

        /**
         * Each entry pairs a source and destination language with capKey and property strings;
         * none of the five values is checked.
         */
        public static class PropertyListDTO {
            public String destinationName;
            public String destinationLang;
            public String sourceLang;
            public String capKey;
            public String property;

            public String getDestinationName() {
                return destinationName;
            }

            public void setDestinationName(String destinationName) {
                this.destinationName = destinationName;
            }

            public String getDestinationLang() {
                return destinationLang;
            }

            public void setDestinationLang(String destinationLang) {
                this.destinationLang = destinationLang;
            }

            public String getSourceLang() {
                return sourceLang;
            }

            public void setSourceLang(String sourceLang) {
                this.sourceLang = sourceLang;
            }

            public String getCapKey() {
                return capKey;
            }

            public void setCapKey(String capKey) {
                this.capKey = capKey;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }
        }
    }
}
