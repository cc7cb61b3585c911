package com.zaltelor.mobile.coaching.repository.data.network.model.todo
