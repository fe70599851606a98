/*
 * Shows the cash advance bank selection screen: a header, explanatory copy, the linked account's
 * logo, name and masked number, and two buttons that pass the user's choice to the caller's
 * callbacks. Logo bytes come from the account's routingCode as Base64 and are decoded into a
 * bitmap. That bitmap is then run through Coil to get a software bitmap, and one of its pixels is
 * sampled for the tile background. Three remembered states carry the result from that background
 * work back into the layout, so the logo appears on the recomposition after loading finishes.
 */
package app.cashadvance.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import app.ui.atom.AppButton
import app.ui.atom.NavType
import app.ui.atom.TopNav
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.prod.R
import compose.template.FullScreenTemplate
import kotlinx.coroutines.async

@Composable
fun CashAdvanceBankSelectionScreen(
    account: BankAccount? = null,
    onUseThisBank: () -> Unit = {},
    onLinkNewBank: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Holds the Coil-produced bitmap that is actually drawn; while it is null the slate
    // placeholder box is shown instead.
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Tint sampled from the loaded logo; null until sampling succeeds, which falls back to a
    // transparent background.
    val backgroundColor = remember { mutableStateOf<Color?>(null) }
    // Holds the bitmap decoded straight from routingCode, which becomes the input to the Coil
    // request below.
    val primaryBrandLogo = remember { mutableStateOf<Bitmap?>(null) }

    FullScreenTemplate(
        backgroundColor = AppColors.highlightYellow,
    ) {
        // Runs only when an account with a non-null routingCode is given; the string is
        // Base64-decoded and the bytes go through BitmapFactory.
        account?.routingCode?.let {
            val decodedString: ByteArray = Base64.decode(it, Base64.DEFAULT)
            primaryBrandLogo.value = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }

        // The effect is only entered once a decoded logo exists.
        primaryBrandLogo.value?.let { logo ->
            LaunchedEffect(key1 = "Delayed Run") {
                // The async job runs in the effect's own context and is awaited at once, so
                // cancelling the effect when it leaves composition also cancels the load.
                val deferred = async(coroutineContext) {
                    try {
                        val loader = Coil.imageLoader(context)
                        val request  = ImageRequest.Builder(context)
                            .data(logo)
                            .allowHardware(false)
                            .build()
                        // Any non-success result, or a drawable that is not a BitmapDrawable,
                        // leaves bitmap null and keeps the placeholder.
                        val result = (loader.execute(request) as? SuccessResult)?.drawable
                        bitmap.value = (result as? BitmapDrawable)?.bitmap

                        bitmap.value?.let { bitmap ->
                            val color = bitmap.getPixel(bitmap.width / 2, 0)
                            backgroundColor.value = Color(color)
                        }
                    } catch (e: Exception) {
                        // A failed load keeps the plain placeholder box
                    }
                }
                deferred.await()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            // The weighted spacer takes all free width, which pushes the nav icon to the right
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = 12.dp),
            ) {
                Spacer(modifier = Modifier.weight(1f))
                TopNav(
                    onClick = onBackClick,
                    navType = NavType.Icon.Menu,
                    alignment = Alignment.Center,
                )
            }
            Text(
                text = stringResource(R.string.linked_primary_bank),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp),
                style = HeadlineTitleLabelTypography().headlineSmall,
            )
            Spacer(modifier = Modifier.size(20.dp))
            Text(
                text = stringResource(R.string.bank_selector_blurb),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp),
                style = TitleBodyTypography().bodyLarge,
            )
            Spacer(modifier = Modifier.size(32.dp))
            Text(
                text = stringResource(R.string.linked_primary_account_colon),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp),
                style = HeadlineTitleLabelTypography().titleSmall,
            )
            Spacer(Modifier.size(8.dp))
            // With no account, the whole logo and name row is left out, but both buttons are still
            // shown.
            if (account != null) {
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clip is applied before the size and background, so the sampled tint
                    // fills only the rounded 32dp tile behind the logo.
                    bitmap.value?.asImageBitmap()?.let {
                        Image(
                            bitmap = it,
                            contentDescription = "Brand logo",
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .size(32.dp)
                                .background(backgroundColor.value ?: AppColors.transparent),
                        )
                    } ?: run {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .size(32.dp)
                                .background(AppColors.slate),
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    // A weight of 1f gives the branch text all leftover width and ellipsizes it to
                    // one line, so the masked number beside it keeps its full width.
                    Text(
                        text = account.branchCode ?: "",
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleBodyTypography().bodyLarge,
                    )
                    Text(
                        text = "***${account.accountNumber ?: ""}",
                        modifier = Modifier.wrapContentWidth(),
                        maxLines = 1,
                        style = TitleBodyTypography().bodyLarge,
                    )
                }
            }
            // The weighted spacer pushes both buttons to the bottom of the screen whatever the
            // account row's height.
            Spacer(modifier = Modifier.weight(1f))
            AppButton(
                onClick = onUseThisBank,
                fullWidth = true,
                content = {
                    Text(text = stringResource(R.string.use_this_bank))
                },
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The secondary style marks this as the alternative to keeping the current bank.
            AppButton(
                onClick = onLinkNewBank,
                fullWidth = true,
                isSecondary = true,
                content = {
                    Text(text = stringResource(R.string.link_new_bank))
                },
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
