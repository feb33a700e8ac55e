/*
 * Implements a two-value type-safe enumeration ("B" and "P") for the IVR application field, with
 * Apache Axis hooks so it can be sent as an XML enumeration. The constructor records each instance
 * in a shared static map keyed by its string value, and fromValue/fromString look values up there.
 * Equality is by identity, so readResolve swaps a deserialized copy for the registered instance of
 * the same value.
 */
package com.dalsatec.fundstransfer;

public class IvrAppl implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must stay declared above B and P: static initializers run in textual order, so moving it
     * below them would leave it null when their constructors call put.
     */
    private static java.util.HashMap table = new java.util.HashMap();

    // Constructor
    protected IvrAppl(java.lang.String value) {
        this._value_ = value;
        // A second instance with the same value would replace the earlier map entry.
        table.put(this._value_, this);
    }

    public static final java.lang.String _B = "B";
    public static final java.lang.String _P = "P";
    public static final IvrAppl B = new IvrAppl(_B);
    public static final IvrAppl P = new IvrAppl(_P);
    public java.lang.String getValue() { return _value_; }
    public static IvrAppl fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        IvrAppl enumeration = (IvrAppl)
            table.get(value);
        // Lookup is exact and case-sensitive, so "b", "X" or null all end here with an exception.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static IvrAppl fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Returns the registered instance so that identity-based equals still holds after Java
     * deserialization.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(IvrAppl.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.bbt.com/schemas/BBT/CallCenterServices/1.0/IVRFundsTransfer", ">IvrAppl"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
