/*
 * Shows a list of account statements, tax documents or trade confirmations for one investment
 * account, and opens or shares the document the user picks. The factory arguments carry the
 * account id and a StatementsType. onViewCreated reads them, builds the list views, starts
 * observing AccountSettingsViewModel and then asks it to load the matching document set. A
 * document tap arrives as a view model event: a PDF already saved under the app's external
 * Documents folder opens at once, and otherwise DownloadManager fetches it there and a polling
 * thread opens it on success. A selection event hands the document URL to the activity's share
 * flow instead.
 */
package com.atm.atm.features.settings.fragments

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import com.atm.atm.databinding.FragmentAccountStatementsBinding
import com.atm.atm.features.dashboard.activities.ShareButtonVariant
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.util.openPlayStoreApp
import app.ui.util.styleSwipeRefreshLayout
import features.settings.delegates.InvestmentDocumentListItemDelegate
import id.ActionButtonListener
import java.io.File
import java.util.Locale
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import ui.lists.delegates.BarListItemDelegate

class AccountStatementsFragment : BaseFragment(R.layout.fragment_account_statements),
	ActionButtonListener {

	init {
		setStatusBarFlag(false)
	}

	private var investmentAccountId: String? = null

	/**
	 * Must be assigned before viewModel is first read, which happens in observeViewModel during
	 * onViewCreated. The lazy delegate then builds the view model once and keeps it for the
	 * fragment's life.
	 */
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val viewModel: AccountSettingsViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel::class.java)
	}

	private val binding by viewBinding(FragmentAccountStatementsBinding::bind)

	companion object {

		// The two argument keys written here are the ones read back by getInvestmentAccountId and
		// getStatementsType, so they must stay in step.
		fun newInstance(
			investmentAccountId: String?,
			statementsType: StatementsType,
		): AccountStatementsFragment {
			val fragment = AccountStatementsFragment()
			val bundle = Bundle().apply {
				putString(
					"extra_investment_account_id", investmentAccountId
				)
				putParcelable(
					"extra_statements_type", statementsType
				)
			}
			fragment.arguments = bundle
			return fragment
		}
	}

	/**
	 * Uses the same folder and name rules as statementExists, so a file downloaded here is the
	 * same one that is later found and opened by openPdf. It creates the folder on first use so
	 * that DownloadManager has a destination to write into.
	 */
	private fun getStatementFile(statementName: String): File {
		val externalFilesDir = context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
		val documentsDirectory = File(externalFilesDir, "ATM Statements")

		if (!documentsDirectory.exists()) {
			documentsDirectory.mkdirs()
		}

		return File(documentsDirectory, sanitizeFileName(statementName))
	}

	/**
	 * Builds the same path as getStatementFile but does not create the folder.
	 */
	private fun statementExists(statementName: String): Boolean {
		val externalFilesDir = context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
		val documentsDirectory = File(externalFilesDir, "ATM Statements")
		val file = File(documentsDirectory, sanitizeFileName(statementName))

		return file.exists()
	}

	/**
	 * Polls the download on a background thread until it reaches SUCCESSFUL or FAILED, or its row
	 * is gone. Paused, pending and running keep the loop going; the PDF opens on the UI thread.
	 */
	private fun downloadStatement(url: String, statementName: String) {
		val file = getStatementFile(statementName)

		val request = DownloadManager.Request(Uri.parse(url))
				.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
				.setDestinationUri(Uri.fromFile(file)) // Save to our new path
				.setTitle(sanitizeFileName(statementName))
				.setDescription("Downloading")
				.setAllowedOverMetered(true)
				.setAllowedOverRoaming(true)

		// The target file and folder are already resolved above. Without a context, nothing is
		// queued.
		val ctx = context ?: return
		val downloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

		val downloadId = downloadManager.enqueue(request)

		var finishDownload = false

		// finishDownload is local to this call and is only read and written by the polling thread
		// after this point. Each pass re-queries the row by its id and sleeps 100 ms before the
		// next pass, so a download that runs for 3 seconds is checked about 30 times.
		Thread {
		while (finishDownload.not()) {
			val cursor =
				downloadManager.query(DownloadManager.Query().setFilterById(downloadId))

			if (cursor.moveToFirst()) {
				when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
					DownloadManager.STATUS_SUCCESSFUL -> {
						// The view check keeps openPdf, and its setRefreshing call on the binding,
						// from running once the fragment's view is gone.
						activity?.runOnUiThread { if (view != null) openPdf(statementName) }
						finishDownload = true
					}
					DownloadManager.STATUS_FAILED -> {
						finishDownload = true
					}
					DownloadManager.STATUS_PAUSED -> {}
					DownloadManager.STATUS_PENDING -> {}
					DownloadManager.STATUS_RUNNING -> {}
				}
			} else {
				// An empty cursor means no row is left for this download id, so polling stops.
				finishDownload = true
			}
			cursor.close()
			if (finishDownload.not()) Thread.sleep(100)
		}
		}.start()
	}

	private fun getStatementsType() =
		arguments?.getParcelable<StatementsType>("extra_statements_type")
			?: StatementsType.AccountStatements

	private fun setupViews() = with(binding) {
		srlBaseListLoader.styleSwipeRefreshLayout()
		srlBaseListLoader.isEnabled = false

		llAccountStatements.applyWindowInsetListener()
		llAccountStatements.setPaddingTopDp(16)

		val statementsType = getStatementsType()
		// Any type other than the first two, including TradeConfirmations, gets the trade
		// confirmations title.
		tvStatementsHeader.text =
			when (statementsType) {
				StatementsType.AccountStatements -> resources.getString(R.string.account_statements)
				StatementsType.TaxDocuments -> resources.getString(R.string.tax_documents)
				else -> resources.getString(R.string.trade_confirmations)
			}

		flBack.setOnClickListener {
			(activity as DashboardActivity).onBackPressed()
		}

		drvAccountStatements.addDelegates(
			hashMapOf(
				24 to BarListItemDelegate(),
				39 to InvestmentDocumentListItemDelegate(),
			)
		)
	}

	/**
	 * Observe the current [AccountSettingsViewModel] for changes in UI state.
	 */
	private fun observeViewModel() {
		// Each observer clears the value it handled so LiveData does not redeliver it to a new
		// observer after the view is recreated. The null it writes is skipped by the let.
		viewModel.loading.observe(viewLifecycleOwner, {
			it?.let {
				setRefreshing(it)
				viewModel.loading.value = null
			}
		})

		viewModel.items.observe(viewLifecycleOwner, {
			it?.let {
				binding.drvAccountStatements.submitItems(it)
				viewModel.items.value = null
			}
		})

		viewModel.navigationEvents.observe(viewLifecycleOwner, {
			it?.let {
				when {
					// The name passes through sanitizeFileName inside statementExists and openPdf,
					// so event names that differ only in commas, spaces or case map to the same
					// saved file.
					it is SettingsUiEvent.DocumentOpenedEvent -> {
						// check by name
						if (statementExists(it.fileName)) {
							openPdf(it.fileName)
						} else {
							downloadStatement(it.documentUrl, it.fileName)
						}
					}
					it is SettingsUiEvent.DocumentSelectedEvent -> {
						setRefreshing(false)
						// When activity is null, an event is published and the as? with ?. below
						// skips sharing. Sharing also needs the activity to be a BaseActivity.
						activity ?: viewModel.publishEvent("activity_null_exception")

						(activity as? BaseActivity)?.shareApp(
							it.documentUrl, ShareButtonVariant.Alternate
						)
					}
				}
				viewModel.navigationEvents.value = null
			}
		})
	}

	private fun openPdf(statementName: String) {
		context?.let { ctx ->
			val file = getStatementFile(statementName)

			// The authority is the package name plus .provider and must match a FileProvider
			// declared for the app, or getUriForFile throws.
			val urlPath = FileProvider.getUriForFile(
				ctx, "${ctx.applicationContext.packageName}.provider", file
			)

			val intent = Intent(Intent.ACTION_VIEW).apply {
				setDataAndType(urlPath, "application/pdf")
				// Assigning flags replaces any flags already set, so the read grant is added
				// afterwards rather than before.
				flags = Intent.FLAG_ACTIVITY_NO_HISTORY
				addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			}

			val intent4 = Intent.createChooser(intent, "Open File")
			// With no PDF viewer installed, starting the chooser fails and a non-cancelable dialog
			// offers a download button or dismissal.
			try {
				startActivity(intent4)
			} catch (e: ActivityNotFoundException) {
				val builder = AlertDialog.Builder(ctx)

				builder.setTitle(getString(R.string.cannot_open_pdf))
				builder.setMessage(getString(R.string.cannot_open_pdf_blurb))

				builder.setPositiveButton(getString(R.string.download)) { dialog, _ ->
					openPlayStoreApp(builder.context, "com.atm.atm.prod")
					dialog.dismiss()
				}

				builder.setNegativeButton(getString(R.string.dismiss)) { dialog, _ ->
					dialog.dismiss()
				}
				builder.setCancelable(false)
				builder.show()
			}
		}
		// Runs even when there is no context, so the loader is turned off after every open
		// attempt.
		setRefreshing(false)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		investmentAccountId = getInvestmentAccountId()
		setupViews()
		observeViewModel()
		// Nothing is loaded when the argument has no account id, or for a type outside the three
		// handled here.
		investmentAccountId?.let { investmentAccountId ->
			getStatementsType().also { statementsType ->
				if (statementsType == StatementsType.AccountStatements) {
					viewModel.initAccountStatements(investmentAccountId)
				} else if (statementsType == StatementsType.TaxDocuments) {
					viewModel.initTaxDocuments(investmentAccountId)
				} else if (statementsType == StatementsType.TradeConfirmations) {
					viewModel.initTradeConfirmations(investmentAccountId)
				}
			}
		}
	}

	/**
	 * For example, "Q1 Report, Final" loses its comma, gets underscores for spaces and is
	 * lowercased to q1_report_final. Locale.US keeps that lowercasing the same whatever the device
	 * language.
	 */
	private fun sanitizeFileName(name: String) =
		name.replace(",", "")
				.replace(" ", "_")
				.lowercase(Locale.US)

	private fun getInvestmentAccountId() =
		arguments?.getString("extra_investment_account_id")

	private fun setRefreshing(refreshing: Boolean) {
		binding.srlBaseListLoader.isRefreshing = refreshing
	}
}
