/*
 * Converts the repository's response DTO into the use-case model; only the block reason is carried
 * over, and the DTO's updateAvailable flag is not copied.
 */
package com.zaltelor.mobile.versionsupport.domain.mapper

import com.zaltelor.mobile.versionsupport.repository.dto.BlockReasonDto
import com.zaltelor.mobile.versionsupport.repository.dto.VersionSupportDto
import com.zaltelor.mobile.versionsupport.usecase.model.BlockReasonData
import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData

class VersionSupportMapper {

    fun dtoToVersionSupportResponse(dto: VersionSupportDto): VersionSupportData =
        VersionSupportData(
            blockReason = dtoToBlockReasonData(dto.blockReason)
        )

    /**
     * A null DTO gives null; otherwise code and message are copied as they are, including nulls.
     */
    private fun dtoToBlockReasonData(dto: BlockReasonDto?) =
        dto?.let { BlockReasonData(it.code, it.message) }
}
