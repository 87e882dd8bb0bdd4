/*
 * Groups the setter interfaces that a voice data stage combines to register its callbacks,
 * together with the finish and error callback types. In each setter, C is the type it returns,
 * which allows calls to be chained. D is the data type that the registered IVoiceData receives.
 */
package com.torsatec.penblesdk.viocedata;

import com.torsatec.penblesdk.Constants;

public interface ICallback {

    interface IOriginalDataCallback<C,D>{
        C setOriginalDataCallBack(IVoiceData<D> processDataCallBack);
    }

    interface IMiddleDataCallback<C,D>{
        C setMiddleDataCallBack(IVoiceData<D> processDataCallBack);
    }

    interface IProcessDataCallback<C,D>{
        C setProcessDataCallBack(IVoiceData<D> processDataCallBack);
    }

    interface IFinishCallback<C>{
        C setFinishCallBack(FinishCallback finishCallback);
    }

    interface FinishCallback{
        void finish(int count);
    }

    interface IErrorCallback<C>{
        C setErrorCallBack(ErrorCallback errorCallback);
    }

    interface ErrorCallback{
        void error(Constants.DataError err);
    }

}
