// Stand-in for Tencent Cloud COS's com.tencent.cos.xml.transfer.TransferConfig: the COS Android SDK
// is not served by the registry. Written from UpLoadHelpUtil: files above the upload division size
// are sent in slices of the slice size (here: copied and reported slice by slice); the copy sizes
// are kept as set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        this.divisionForCopy = builder.divisionForCopy;
        this.sliceSizeForCopy = builder.sliceSizeForCopy;
        this.divisionForUpload = builder.divisionForUpload;
        this.sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForCopy = 5242880L;
        private long sliceSizeForCopy = 5242880L;
        private long divisionForUpload = 2097152L;
        private long sliceSizeForUpload = 1048576L;

        public Builder setDividsionForCopy(long divisionForCopy) {
            this.divisionForCopy = divisionForCopy;
            return this;
        }

        public Builder setSliceSizeForCopy(long sliceSizeForCopy) {
            this.sliceSizeForCopy = sliceSizeForCopy;
            return this;
        }

        public Builder setDivisionForUpload(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
