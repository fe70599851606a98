/*
 * Shows a list of update-data cards for one question, whose category and id come from the fragment
 * arguments. onViewCreated registers the list delegates and the close handler, attaches the
 * observers, and only then passes those two values to linkContact. Items and the dismiss signal
 * are each consumed once by resetting the LiveData to null. A dismiss acts as a back press on the
 * hosting DashboardActivity, while the close button pops the top back stack entry.
 */
package app.altefen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentUpdateDataBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.data_vault.viewmodels.AlteFenViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import bravoLin.AlteFenDataUpdatedListItemDelegate
import bravoLin.AlteFenListItemDelegate
import bravoLin.AlteFenVerifyEmailListItemDelegate
import bravoLin.AlteFenVerifyPhoneListItemDelegate
import bravoLin.UpdateDataCardListItemDelegate
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import javax.inject.Inject
import ui.lists.delegates.CopyListItemDelegate
import id.ActionButtonListener
import app.common.viewmodel.viewBinding

/**
 * Update data screen for the question named in the fragment arguments, sharing
 * AlteFenViewModel's item and error streams.
 */
class UpdateDataFragment : BaseFragment(R.layout.fragment_update_data), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment as owner, so this is a separate AlteFenViewModel instance from the
     * one AlteFenFragment obtains with its own owner.
     */
    private val viewModel: AlteFenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AlteFenViewModel::class.java]
    }

    private val binding by viewBinding(FragmentUpdateDataBinding::bind)

    /**
     * Null when there are no arguments or the key is absent; a null is passed to linkContact
     * unchanged, and the same holds for questionId.
     */
    val questionCategory: String?
        get() = this.arguments?.getString("bundle_extra_question_category")
    val questionId: String?
        get() = this.arguments?.getString("bundle_extra_question_id")

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        viewModel.linkContact(questionCategory, questionId)
    }

    private fun setupViews() {
        binding.llUpdateDataCard.apply {
            applyWindowInsetListener()
            setPaddingTopDp(16)
        }
        // Keys are the list item view types
        binding.updateDataList.apply {
            addDelegates(
                hashMapOf(
                    8 to CopyListItemDelegate(),
                    20 to AlteFenListItemDelegate(),
                    26 to UpdateDataCardListItemDelegate(),
                    27 to AlteFenVerifyEmailListItemDelegate(),
                    28 to AlteFenVerifyPhoneListItemDelegate(),
                    29 to AlteFenDataUpdatedListItemDelegate()
                )
            )
        }
        binding.closeFrame.setOnClickListener { onCloseClicked(it) }
    }

    private fun observeViewModel() {
        // Unlike AlteFenFragment, an empty list is submitted and cleared here, so it replaces
        // whatever is shown.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            items?.let {
                binding.updateDataList.submitItems(items)
                viewModel.items.value = null
            }
        }
        // The plain cast requires DashboardActivity as host, and any other host throws
        // ClassCastException. The signal is cleared after the back press so it acts once.
        viewModel.dismissSignal.observe(viewLifecycleOwner) { dismiss ->
            dismiss?.let {
                (activity as DashboardActivity).onBackPressed()
                viewModel.dismissSignal.value = null

            }
        }

        observeErrors(viewModel.error)
    }

    /**
     * Pops whichever entry is on top of the back stack, not a named one. The pop is carried out
     * asynchronously by the FragmentManager, and the host must be a BaseActivity.
     */
    private fun onCloseClicked(view: View) {
        (activity as BaseActivity).supportFragmentManager.popBackStack()
    }
}
