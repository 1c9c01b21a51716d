/*
 * Holds integer constants that step by eight from 0 to 184, each named after its own decimal
 * value.
 */
package com.amazon.ebook.util.log;

/**
 * Syslog facility mask.
 * 
 */
public interface FacilityMask {
	/**
	 * Being multiples of eight, these values all keep their low three bits zero.
	 */
	int FACILITY_0	 = 0x00;
	int FACILITY_8	 = 0x08;
	int FACILITY_16	= 0x10;
	int FACILITY_24	= 0x18;
	int FACILITY_32	= 0x20;
	int FACILITY_40	= 0x28;
	int FACILITY_48	= 0x30;
	int FACILITY_56	= 0x38;
	int FACILITY_64	= 0x40;
	int FACILITY_72	= 0x48;
	int FACILITY_80	= 0x50;
	int FACILITY_88	= 0x58;
	int FACILITY_96	= 0x60;
	int FACILITY_104	= 0x68;
	int FACILITY_112	= 0x70;
	int FACILITY_128	= 0x80;
	int FACILITY_136	= 0x88;
	int FACILITY_144	= 0x90;
	int FACILITY_152	= 0x98;
	int FACILITY_160	= 0xA0;
	int FACILITY_168	= 0xA8;
	int FACILITY_176	= 0xB0;
	int FACILITY_184	= 0xB8;
}
