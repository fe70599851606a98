package com.atm.atm.features.invest.fragments

/**
 * Whom a significant role entry names: a company the user is a director, officer or large
 * shareholder of, or a politically exposed person.
 */
enum class SignificantRoleType {
    Company, Person
}
