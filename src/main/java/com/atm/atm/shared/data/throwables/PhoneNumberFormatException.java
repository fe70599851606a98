package com.atm.atm.shared.data.throwables;

/**
 * Thrown when a phone number cannot be resolved into a valid format.
 */
public final class PhoneNumberFormatException extends Exception {
}
