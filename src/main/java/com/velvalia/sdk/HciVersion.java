/*
 * Comparable version value made of three numbers, an optional suffix, and a revision that only
 * toString prints. compareTo decides equals, and hashCode reads the same fields. As a result,
 * versions that differ only in revision act as one key in hash-based collections.
 */
package com.velvalia.sdk;

@SuppressWarnings("unused")
public final class HciVersion implements Comparable<HciVersion> {
    // ****** properties ******
    
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;
    public final String revision;
    
    // ****** overrides ******
    
    @Override
    public boolean equals(Object o) {
        // Equal when compareTo gives 0, so versions that differ only in revision are equal;
        // hashCode is overridden to match.
        return o != null && o instanceof HciVersion && compareTo((HciVersion)o) == 0;
    }
    
    @Override
    public int hashCode() {
        // Mixes exactly the fields compareTo inspects and leaves out revision, so versions that
        // compare equal hash alike.
        int h = major;
        h = 31 * h + minor;
        h = 31 * h + patch;
        // The +1 keeps an empty suffix apart from null. "".hashCode() is 0, so "" contributes 1
        // while null contributes 0.
        h = 31 * h + (suffix != null ? suffix.hashCode() + 1 : 0);
        return h;
    }
    
    @Override
    public String toString() {
        String s = String.valueOf(major) + "." + minor + "." + patch;
        
        // Example: (1, 2, 3, "rc1", "abc") prints "1.2.3-rc1 (abc)". An empty suffix prints
        // exactly like a null one, yet compareTo still treats the two as different.
        if (suffix != null && !suffix.isEmpty()) s += "-" + suffix;
        
        if (revision != null && !revision.isEmpty()) {
            s += " (" + revision + ")";
        }
        
        return s;
    }
    
    // ****** interface Comparable ******
    
    @Override
    public int compareTo(HciVersion version) {
        // Every version sorts after null.
        if (version == null) return 1;
        
        // Fields are compared from most significant to least. For example, 2.1.0 against 2.0.9
        // returns 1 at minor, and patch is never reached.
        if (major < version.major) return -1;
        if (major > version.major) return 1;
        
        if (minor < version.minor) return -1;
        if (minor > version.minor) return 1;
        
        if (patch < version.patch) return -1;
        if (patch > version.patch) return 1;
        
        // When the numbers tie, a null suffix sorts first, so 1.0.0 comes before 1.0.0-beta. Two
        // suffixes compare as Strings, so "alpha" comes before "beta". Revision is never compared.
        return suffix != null ? (version.suffix != null ? suffix.compareTo(version.suffix) : 1) : (version.suffix != null ? -1 : 0);
    }
    
    // ****** constructor ******
    
    public HciVersion(int major) { this(major, 0, 0, null, null); }
    
    /**
     * The shorter constructors fill omitted numbers with 0 and omitted strings with null, so new
     * HciVersion(2) equals new HciVersion(2, 0, 0).
     */
    public HciVersion(int major, int minor) { this(major, minor, 0, null, null); }
    
    public HciVersion(int major, int minor, int patch) { this(major, minor, patch, null, null); }
    
    public HciVersion(int major, int minor, int patch, String suffix) { this(major, minor, patch, suffix, null); }
    
    public HciVersion(int major, int minor, int patch, String suffix, String revision) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
        this.revision = revision;
    }
}
