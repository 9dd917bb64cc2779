// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: only the members this app calls.
package com.jzxiang.pickerview.data;

/**
 * Which fields the dialog asks for; ALL is year, month, day, hour and minute.
 */
public enum Type {
    ALL
}
