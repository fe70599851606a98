package offers

import apistandin.OffersApiStandIn
import app.date.DateAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.FavoritePartnerInput
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The offers API's operations through Apollo's client and the offers adapters, against the stand-in. */
class OffersApiRoundTripTest {
    private val standIn = OffersApiStandIn().also { it.start() }
    /**
     * Registers DateAdapter for the DateTime scalar, so fields of that scalar decode through it.
     */
    private val client = ApolloClient.Builder()
        .serverUrl(standIn.server.url)
        .addCustomScalarAdapter(DateTimeScalar.dateTimeType, DateAdapter)
        .build()

    @After
    fun stop() {
        client.close()
        standIn.server.stop()
    }

    /**
     * Fetches one offer with an impression id built from its id, e.g. "impression-offer-1";
     * dataAssertNoErrors throws on errors or missing data, and !! fails if no offer comes back.
     */
    private suspend fun offer(id: String) =
        client.query(PartnerOfferQuery(id, "impression-$id")).execute().dataAssertNoErrors.findPartnerOffer1!!.partnerOfferUnionFragment

    @Test
    fun favouritingAPartnerIsSeenByTheNextOfferQuery() = runBlocking {
        val partner = offer("offer-1").onDeal!!.dealFragment.partner.partnerFragment
        assertFalse(partner.favorite)

        val result = client.mutation(FavoritePartnerMutation(FavoritePartnerInput(partnerId = partner.id))).execute()
        assertEquals(true, result.dataAssertNoErrors.favoritePartner!!.success)

        assertTrue(offer("offer-1").onDeal!!.dealFragment.partner.partnerFragment.favorite)
    }

    @Test
    fun theUnionIsReadByTypename() = runBlocking {
        val survey = offer("offer-3")
        assertEquals("Survey", survey.__typename)
        assertNull(survey.onDeal)
        assertEquals("offer-3", survey.onSurvey!!.surveyFragment.id)
    }

    @Test
    fun categoriesComeInPages() = runBlocking {
        // With no cursor and a count of 1, only the first category comes back, and hasNextPage
        // says that more follow.
        val first = client.query(SlimPartnerOfferCategoriesQuery(null, null, 1, null)).execute().dataAssertNoErrors.sharedUser!!.myCategories!!
        assertEquals(listOf("Featured"), first.nodes!!.map { it!!.slimPartnerOfferCategoriesFragment.name })
        assertTrue(first.pageInfo.pageInfoFragment.hasNextPage)

        // Passing the first page's endCursor continues after Featured; Food is the last category,
        // so hasNextPage is false.
        val next = client.query(SlimPartnerOfferCategoriesQuery(first.pageInfo.pageInfoFragment.endCursor, null, 1, null))
            .execute().dataAssertNoErrors.sharedUser!!.myCategories!!
        assertEquals(listOf("Food"), next.nodes!!.map { it!!.slimPartnerOfferCategoriesFragment.name })
        assertFalse(next.pageInfo.pageInfoFragment.hasNextPage)
    }
}
