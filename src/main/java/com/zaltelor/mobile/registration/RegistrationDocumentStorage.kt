/*
 * Creates and clears registration-document image files in an app-specific external-storage
 * directory, returning new files as FileProvider content URIs. createTempFileUri() empties the
 * directory, creates one new .jpg file with a timestamped name and emits its content URI as a
 * string. clearStorage() deletes the files under the same directory. Neither does any work until
 * the returned Rx type is subscribed, and both catch RuntimeException to report it as an error
 * rather than throw it.
 */
package com.zaltelor.mobile.registration

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.binding.completeSafely
import com.zaltelor.mobile.core.binding.emitErrorIfActive
import com.zaltelor.mobile.core.binding.emitSuccessIfActive
import com.zaltelor.mobile.core.binding.errorSafely
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegistrationDocumentStorage(
    private val context: Context,
    private val buildInfoProvider: BuildInfoProvider
) : TemporaryFileStore {

    override var filePath: String? = null

    private fun createRegistrationFile(): File {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the name pattern
        // stays stable.
        val timeStamp: String = SimpleDateFormat(
            "yyyy_MM_dd_HHmmss",
            Locale.ENGLISH
        ).format(Date())
        val imageFileName = "registration_document_$timeStamp"
        val imagePath = buildRegistrationDirectory()

        // An existing directory is emptied of earlier documents first
        if (!imagePath.exists()) {
            imagePath.mkdir()
        } else {
            deleteRecursively(imagePath)
        }

        // createTempFile inserts a random number between the prefix and ".jpg", so names stay
        // distinct even within one second. The empty file already exists on disk when the URI is
        // built.
        return File.createTempFile(imageFileName, ".jpg", imagePath)
    }

    /**
     * Deletes files at every depth but keeps the directories themselves. A path that is not a
     * directory, including one that does not exist, is left alone.
     */
    private fun deleteRecursively(toDelete: File) {
        if (!toDelete.isDirectory) {
            return
        }

        for (f: File in toDelete.listFiles()) {
            if (f.isDirectory) {
                deleteRecursively(f)
            } else {
                f.delete()
            }
        }
    }

    private fun buildRegistrationDirectory(): File {
        return File(context.getExternalFilesDir(null), "ClearScoreRegistration")
    }

    /**
     * Deletion runs on subscription. When the directory is absent, nothing is deleted and the
     * Completable simply completes.
     */
    override fun clearStorage(): Completable {
        return Completable.create { emitter ->
            try {
                val registrationDir = buildRegistrationDirectory()
                deleteRecursively(registrationDir)
                emitter.completeSafely()
            } catch (e: RuntimeException) {
                emitter.errorSafely(e)
            }
        }
    }

    override fun createTempFileUri(): Single<String> {
        return Single.create { emitter ->
            try {
                val image: File = createRegistrationFile()
                // The authority must match a FileProvider declared as applicationId plus
                // ".fileprovider", with a path that covers this directory. Otherwise getUriForFile
                // throws IllegalArgumentException, which the catch below handles.
                val uri: Uri = FileProvider.getUriForFile(
                    context,
                    buildInfoProvider.getApplicationId() + ".fileprovider",
                    image
                )

                emitter.emitSuccessIfActive(uri.toString())
            } catch (e: RuntimeException) {
                // Subscribers receive a new exception with a fixed message, and the caught one is
                // not attached as its cause.
                emitter.emitErrorIfActive(RuntimeException("Error creating temporary file."))
            }
        }
    }
}
