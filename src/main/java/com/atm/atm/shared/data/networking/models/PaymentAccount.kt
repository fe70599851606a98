/*
 * Holds one payment account's fields and makes them parcelable for passing between Android
 * components. writeToParcel lays the fields out in a fixed order, with a presence flag before each
 * nullable number or boolean, and the nested Creator reads them back in that same order, so both
 * must change together. equals and hashCode are written out by hand over every field, and the
 * no-argument constructor gives an account with a random UUID id and all other fields null or
 * zero.
 */
package com.atm.atm.shared.data.networking.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import java.util.UUID

data class PaymentAccount(
    val id: @JvmSuppressWildcards String,
    val name: @JvmSuppressWildcards String?,
    val displayAccountNumber: @JvmSuppressWildcards String?,
    val transferMethod: @JvmSuppressWildcards String?,
    val status: @JvmSuppressWildcards Int?,
    val allowDeposit: @JvmSuppressWildcards Boolean?,
    val allowWithdrawal: @JvmSuppressWildcards Boolean?,
    val gatewayWithdrawlFee: @JvmSuppressWildcards Double,
    val deletedAt: @JvmSuppressWildcards String?,
    val requireReauth: @JvmSuppressWildcards Boolean?,
    val accountBalance: @JvmSuppressWildcards Double?,
    ) : Parcelable {
    /**
     * Creates an empty account with a random id.
     */
    constructor() : this(
        id = UUID.randomUUID().toString(),
        name = null,
        displayAccountNumber = null,
        transferMethod = null,
        status = null,
        allowDeposit = null,
        allowWithdrawal = null,
        gatewayWithdrawlFee = 0.0,
        deletedAt = null,
        requireReauth = null,
        accountBalance = null,
    )
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
    /**
     * Two accounts are equal only when every one of the eleven fields matches; nullable fields
     * compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAccount) return false

        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.displayAccountNumber != other.displayAccountNumber) return false
        if (this.transferMethod != other.transferMethod) return false
        if (this.status != other.status) return false
        if (this.allowDeposit != other.allowDeposit) return false
        if (this.allowWithdrawal != other.allowWithdrawal) return false
        // Double.compare, unlike == on primitive doubles, treats NaN as equal to NaN and 0.0 as
        // different from -0.0, which keeps equals consistent with Double.hashCode below.
        if (java.lang.Double.compare(this.gatewayWithdrawlFee, other.gatewayWithdrawlFee) != 0) return false
        if (this.deletedAt != other.deletedAt) return false
        if (this.requireReauth != other.requireReauth) return false
        if (!Objects.equals(this.accountBalance, other.accountBalance)) return false

        return true
    }
    /**
     * Folds every field's hash in declaration order with the multiply-by-31 scheme; hashCode on a
     * null nullable field gives 0, so a null name adds 0 at that step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayAccountNumber.hashCode()
        result = 31 * result + transferMethod.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + allowDeposit.hashCode()
        result = 31 * result + allowWithdrawal.hashCode()
        result = 31 * result + gatewayWithdrawlFee.hashCode()
        result = 31 * result + deletedAt.hashCode()
        result = 31 * result + requireReauth.hashCode()
        result = 31 * result + accountBalance.hashCode()
        return result
    }
    override fun toString(): String {
        return "PaymentAccount(id=$id, name=$name, displayAccountNumber=$displayAccountNumber, " +
                "transferMethod=$transferMethod, status=$status, allowDeposit=$allowDeposit, " +
                "allowWithdrawal=$allowWithdrawal, gatewayWithdrawlFee=$gatewayWithdrawlFee, " +
                "deletedAt=$deletedAt, requireReauth=$requireReauth, accountBalance=$accountBalance)"
    }
    /**
     * Writes fields in declaration order. Strings go straight through writeString, which accepts
     * null; each nullable Int, Boolean or Double is preceded by an int flag, 0 for null and 1 for
     * present, and booleans are written as 1 or 0. For example status = 3 writes 1 then 3, while
     * status = null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(displayAccountNumber)
        out.writeString(transferMethod)

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        if (allowDeposit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowDeposit) 1 else 0)
        }
        if (allowWithdrawal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowWithdrawal) 1 else 0)
        }
        // gatewayWithdrawlFee is non-null, so it has no flag and takes exactly one double.
        out.writeDouble(gatewayWithdrawlFee)
        out.writeString(deletedAt)
        if (requireReauth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (requireReauth) 1 else 0)
        }
        if (accountBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(accountBalance)
        }
    }
    class Creator : Parcelable.Creator<PaymentAccount> {
        override fun createFromParcel(parcel: Parcel): PaymentAccount {
            // Reads in the same order writeToParcel wrote. In each flagged field the flag readInt
            // runs before the value read, so a 0 flag consumes only that one int; id uses !! and
            // throws if a null id was read.
            return PaymentAccount(
                id = parcel.readString()!!,
                name = parcel.readString(),
                displayAccountNumber = parcel.readString(),
                transferMethod = parcel.readString(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                allowDeposit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowWithdrawal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                gatewayWithdrawlFee = parcel.readDouble(),
                deletedAt = parcel.readString(),
                requireReauth = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                accountBalance = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }
        override fun newArray(size: Int): Array<PaymentAccount?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
