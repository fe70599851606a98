/*
 * Maps each ATMOffersFlavor to its server addresses and holds a certificate pin string.
 * getGraphqlUrl first checks a JVM system property and returns it unchanged when set. Only when
 * that property is absent does it fall back to a per-flavor URL. getApiHost has no such override
 * and always answers by flavor.
 */
package com.atm.sdk.shared.constants

object ServerConfig {
    private val supportPortalUrl = "https://offers-support.example/servicedesk/customer/portals"
    private val serviceDeskKey = "atm"
    /**
     * Pin in the sha256/<base64> form used by pinning APIs such as OkHttp's CertificatePinner.
     */
    val certificatePin = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="

    /**
     * Returns an address without a scheme; the else branch yields the same value as Production.
     */
    fun getApiHost(flavor: ATMOffersFlavor): String {
        return when {
            flavor == ATMOffersFlavor.Dev ->{
                "api.dev.offers-cloud.example/graphql"
            }
            flavor == ATMOffersFlavor.Stage ->{
                "api.stage.offers-cloud.example/"
            }
            flavor == ATMOffersFlavor.Production ->{
                "api.offers.example"
            }
            else -> {
                "api.offers.example"
            }
        }
    }

    fun getGraphqlUrl(flavor: ATMOffersFlavor): String {
        // Setting (JVM system property) that points the offers client at another server, e.g. the API stand-in
        System.getProperty(GRAPHQL_URL_SETTING)?.let { return it }
        // Reached only when the property is unset, so a set property overrides every flavor,
        // Production included.
        return when {
            flavor == ATMOffersFlavor.Dev ->{
                "https://api.dev.offers-cloud.example/graphql"
            }
            flavor == ATMOffersFlavor.Stage ->{
                "https://api.stage.offers-cloud.example/graphql"
            }
            flavor == ATMOffersFlavor.Production ->{
                "https://api.offers.example/graphql"
            }
            else -> {
                // Local server as seen from the Android emulator
                "http://10.0.2.2:3000/graphql"
            }
        }
    }

    private val defaultEnvironment = "dev"

    /**
     * Key read through System.getProperty in getGraphqlUrl; being const, it is inlined at compile
     * time wherever it is referenced.
     */
    const val GRAPHQL_URL_SETTING = "atm.offersGraphqlUrl"
}
