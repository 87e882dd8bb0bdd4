/*
 * Serializable pair of a nullable code and message with value equality and chainable setters.
 * HciInitFailedException copies both fields out of it.
 */
package app.asr.error;

import java.io.Serializable;

public class CodeMessage implements Serializable {
    public static final long SERIAL_VERSION_UID = 1837412743L;
    public Integer code;
    public String message;

    public CodeMessage() {}

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same runtime class, so a subclass instance never equals a
        // CodeMessage. Fields compare one by one, and a null matches only a null.
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (CodeMessage.class != obj.getClass()) {
            return false;
        } else {
            CodeMessage other = (CodeMessage) obj;
            if (this.code == null) {
                if (other.code != null) {
                    return false;
                }
            } else if (!this.code.equals(other.code)) {
                return false;
            }

            if (this.message == null) {
                if (other.message != null) {
                    return false;
                }
            } else if (!this.message.equals(other.message)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, with a multiplier of 31 and 0 for null. For
        // example, code 1 with a null message gives 31*(31*1+1)+0 = 992.
        byte result = 1;
        int result1 = 31 * result + (this.code == null ? 0 : this.code.hashCode());
        result1 = 31 * result1 + (this.message == null ? 0 : this.message.hashCode());
        return result1;
    }

    @Override
    public String toString() {
        return "CodeMessage (" + this.code + ", " + this.message + ")";
    }

    /**
     * Shares the Integer and String references, which are immutable; a null argument throws
     * NullPointerException.
     */
    public CodeMessage(CodeMessage value) {
        this.code = value.code;
        this.message = value.message;
    }

    /**
     * Both setters return this so calls can be chained.
     */
    public CodeMessage setCode(Integer code) {
        this.code = code;
        return this;
    }

    public CodeMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public CodeMessage(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
