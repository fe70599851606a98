package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Every value is built once, when the class is initialized, and each getter returns that same
 * object on every call.
 */
object Dimensions {

    @JvmField
    val instance = this

    val searchPadding: PaddingValues

    val bannerPadding: PaddingValues

    val listItemPadding: PaddingValues

    val rowPadding: PaddingValues

    val smallShape: RoundedCornerShape

    val largeShape: RoundedCornerShape

    init {

        // searchPadding is built from 16, 4, 16, 4 in argument order.
        val searchInset = 4.dp

        var padding = PaddingValues(
                16.dp,
                4.dp,
                16.dp,
                searchInset)
        searchPadding = padding

        // Banner padding uses inset at 10, and inset is then reassigned to 16 for rowPadding. Keep
        // that reassignment below this use. listInset (12) feeds banner padding and both repeated
        // values of listItemPadding, so changing it affects both.
        var inset = 10.dp
        val listInset = 12.dp
        padding = PaddingValues(
                16.dp,
                inset,
                16.dp,
                listInset)
        bannerPadding = padding

        padding = PaddingValues(
                16.dp,
                listInset,
                16.dp,
                listInset)
        listItemPadding = padding

        inset = 16.dp

        padding = PaddingValues(
                inset,
                inset,
                inset,
                inset)
        rowPadding = padding

        // smallShape is built from 8 and largeShape from 25.
        smallShape = RoundedCornerShape(8.dp)
        largeShape = RoundedCornerShape(25.dp)
    }
}
