/*
 * Integer codes that tell custom attachment kinds apart; as interface fields they are implicitly
 * public static final compile-time constants, and every value, including both negatives, is
 * distinct.
 */
package com.solvator.basiclib.constants;

public interface CustomAttachmentType {
    int typeCode101 = 101;
    int typeCode102 = 102;
    int typeCode103 = 103;
    int typeCode104 = 104;
    int typeCode110 = 110;

    int typeCode105 = 105;
    int typeCode106 = 106;
    int typeCode107 = 107;
    int typeCode108 = 108;
    int typeCode109 = 109;
    int typeNegativeOne = -1;
    int typeNegativeTwo = -2;

    int typeCode131 = 131;
    int typeCode132 = 132;
    int typeCode133 = 133;

    int typeCode141 = 141;
    int typeCode142 = 142;
}
